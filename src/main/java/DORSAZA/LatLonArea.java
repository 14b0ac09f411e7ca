package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure LatLonArea
 * class methods.<BR>
 * Longitude and latitude bounds [rad].
 *
 * @see CfiId
 */
public class LatLonArea {

	public LatLonArea() {
		this.lonMin = 0.0;
		this.latMin = 0.0;
		this.lonMax = 0.0;
		this.latMax = 0.0;
	}

	public LatLonArea(double lonMin_external, double latMin_external,
			  double lonMax_external, double latMax_external) {
		this.lonMin = lonMin_external;
		this.latMin = latMin_external;
		this.lonMax = lonMax_external;
		this.latMax = latMax_external;
	}

	public double lonMin;
	public double latMin;
	public double lonMax;
	public double latMax;
}
