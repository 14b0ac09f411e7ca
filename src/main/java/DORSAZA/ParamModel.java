package DORSAZA;

import java.util.Vector;

/**
* Data structure for the generic polynomial attitude model: an AOCS law turned further
* by roll, pitch and yaw polynomials in time t [s] from MJD2000.
*/
public class ParamModel {

	public ParamModel() {
		aocsMod       = new Vector<Double>();
	}

	public ParamModel(long type, Vector<Double> aocsMod) {
		this.type          = type;
		this.aocsMod       = new Vector<Double>(aocsMod);
	}

	/** AOCS law, EnumPointing.XPCFI_AOCS_* */
	public long                   type;

	/** coefficients of t^0, t^1, ... [rad] of roll, then of pitch, then of yaw, as many of each */
	public Vector<Double>         aocsMod;
}
