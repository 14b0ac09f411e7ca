package DORSAZA;

/**
* Attitude record: sampling time and quaternion.
*/
public class AttRec {

	public AttRec() {
		quaternion    = new double[4];
	}

	public AttRec(double time_external, double q_external[]) {
		this.time          = time_external;
		this.quaternion    = q_external.clone();
	}

	/** sampling time [MJD2000] */
	public double                 time;

	/** quaternion q1, q2, q3, q4 (q4 the scalar part) */
	public double[]               quaternion;
}
