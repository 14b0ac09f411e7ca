package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure Coord
 * class methods.<BR>
 * Position [m], velocity [m/s] and acceleration [m/s2]
 * in the coordinate system cs.
 *
 * @see CfiId
 */
public class Coord {

	public Coord() {
		this.pos = new double[3];
		this.vel = new double[3];
		this.acc = new double[3];
	}

	public Coord(long cs_external, long deriv_external, double pos_external[],
		     double vel_external[], double acc_external[]) {
		this.cs = cs_external;
		this.deriv = deriv_external;
		this.pos = pos_external.clone();
		this.vel = vel_external.clone();
		this.acc = acc_external.clone();
	}

	public long cs;
	public long deriv;
	public double pos[];
	public double vel[];
	public double acc[];
}
