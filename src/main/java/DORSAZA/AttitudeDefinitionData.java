package DORSAZA;

/**
* Attitude input data for PointingFunc.attitudeDefine: the models to set up;
* the deepest one given sets the attitude type.
*/
public class AttitudeDefinitionData {

	public AttitudeDefinitionData() {
		aocs          = -1;
		satAngles     = null;
		instrAzEl     = null;
	}

	public AttitudeDefinitionData(long aocs, double[] satAngles, double[] instrAzEl) {
		this.aocs          = aocs;
		this.satAngles     = satAngles == null ? null : satAngles.clone();
		this.instrAzEl     = instrAzEl == null ? null : instrAzEl.clone();
	}

	/** AOCS law of the nominal attitude, EnumPointing.XPCFI_AOCS_* (-1: none) */
	public long                   aocs;

	/** roll, pitch, yaw of the satellite attitude [rad] (null: none) */
	public double[]               satAngles;

	/** azimuth, elevation of the instrument attitude [rad] (null: none) */
	public double[]               instrAzEl;
}
