package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure StateVector
 * class methods.<BR>
 * State of the satellite at a time [MJD2000].
 *
 * @see CfiId
 */
public class StateVector {

	public StateVector() {
		this.coord = new Coord();
	}

	public StateVector(double time_external, Coord coord_external) {
		this.time = time_external;
		this.coord = new Coord(coord_external.cs, coord_external.deriv,
				       coord_external.pos, coord_external.vel,
				       coord_external.acc);
	}

	public double time;
	public Coord coord;
}
