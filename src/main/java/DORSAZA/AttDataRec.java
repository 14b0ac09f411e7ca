/*
 * Holds one attitude record: a time reference code, a time, a 4-element quaternion and 3-element
 * angles, zeroed by default or copied from caller arrays.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AttDataRec
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AttDataRec {

	public AttDataRec() {
		this.timeRef = 0;
		this.time = 0.0;
		this.quaternion = new double [4];
		this.angles = new double [3];
		for (int i=0; i<4; i++) {
			this.quaternion[i] = 0.0;
			if (i < 3)
				this.angles[i] = 0.0;
		}
	}

	public AttDataRec(long timeRef_external, double time_external,
			  double q_external[], double e_external[])
	{
		this.timeRef = timeRef_external;
		this.time = time_external;
		// Clones keep the caller's arrays independent of this record; lengths go unchecked, and a
		// null array throws NullPointerException.
		this.quaternion = q_external.clone();
		this.angles = e_external.clone();
	}

	public long timeRef;
	public double time;
	public double quaternion[];
	public double angles[];

}
