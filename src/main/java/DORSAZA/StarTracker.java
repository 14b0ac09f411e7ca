package DORSAZA;

/**
* Star tracker record: time and measured quaternion.
*/
public class StarTracker {

	public StarTracker() {
		quaternion    = new double[4];
	}

	public StarTracker(double time_external, double q_external[]) {
		this.time          = time_external;
		this.quaternion    = q_external.clone();
	}

	/** time [MJD2000] */
	public double                 time;

	/** quaternion q1, q2, q3, q4 (q4 the scalar part) */
	public double[]               quaternion;
}
