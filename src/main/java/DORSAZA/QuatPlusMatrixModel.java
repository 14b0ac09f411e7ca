package DORSAZA;

import java.util.Vector;

/**
* Data structure for the Attitude Model of type quaternions plus matrix. 
*/
public class QuatPlusMatrixModel {

	public QuatPlusMatrixModel() {
		quat          = new Vector<AttRec>();
		rotMatrix     = new double[3][3]; 
	}

	public QuatPlusMatrixModel(long iFrame, Vector<AttRec> attrec, double[][] matrix) {
		this.inertialFrame = iFrame;
		this.quat          = new Vector<AttRec>(attrec);
		this.rotMatrix     = java.util.Arrays.stream(matrix).map(double[]::clone).toArray(double[][]::new);
	}

	/** Inertial frame */
	public long                   inertialFrame;

	/** record with sampling time - quaternions */
	public Vector<AttRec>         quat;

	/** rotation matrix */
	public double[][]             rotMatrix;
}
