/*
 * Plain holder for an azimuth and elevation pair and their rates, zeroed by the default
 * constructor or set from the four arguments in field order.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AzimuthElevation
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AzimuthElevation {

	public AzimuthElevation(){
		this.azimuth = 0.0;
		this.elevation = 0.0;
		this.azimuthRate = 0.0;
		this.elevationRate = 0.0;
	}

	public AzimuthElevation(double azimuth_external, double elevation_external,
				double azimuthRate_external, double elevationRate_external){
		this.azimuth = azimuth_external;
		this.elevation = elevation_external;
		this.azimuthRate = azimuthRate_external;
		this.elevationRate = elevationRate_external;
	}

	public double azimuth;
	public double elevation;
	public double azimuthRate;
	public double elevationRate;

}
