package DORSAZA;

import java.util.Vector;

/** 
* Data structure for the Attitude Model of type quaternions plus angles. 
*/
public class QuatPlusAnglesModel {

	public QuatPlusAnglesModel() {
		quat          = new Vector<AttRec>();
		angles        = new double[3]; 
	}

	public QuatPlusAnglesModel(long iFrame, Vector<AttRec> attrec, double[] angleIn) {
		this.inertialFrame = iFrame;
		this.quat          = new Vector<AttRec>(attrec);
		this.angles        = angleIn.clone();
	}

	/** Inertial frame */
	public long                   inertialFrame;

	/** record with sampling time - quaternions */
	public Vector<AttRec>         quat;

	/** euler angles */
	public double[]               angles;
}
