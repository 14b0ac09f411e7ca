/*
 * Describes a rectangular azimuth-elevation grid by minimum, maximum and step on each axis. One
 * constructor zeroes all six values, one takes them in field order, and one copies another grid
 * field by field.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AzimuthElevationGrid
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AzimuthElevationGrid {
	
	public AzimuthElevationGrid() { 
		this.minAzimuth = 0.0;
		this.maxAzimuth = 0.0;
		this.stepAzimuth = 0.0;
		this.minElevation = 0.0;
		this.maxElevation = 0.0;
		this.stepElevation = 0.0;
	}
	
	/**
	 * The six values are stored exactly as passed; the ordering of minimum and maximum and the
	 * sign of each step are left to whoever consumes the grid.
	 */
	public AzimuthElevationGrid(double minAzimuth_external, double maxAzimuth_external, 
				 double stepAzimuth_external, double minElevation_external, 
				 double maxElevation_external, double stepElevation_external){
		this.minAzimuth = minAzimuth_external;
		this.maxAzimuth = maxAzimuth_external;
		this.stepAzimuth = stepAzimuth_external;
		this.minElevation = minElevation_external;
		this.maxElevation = maxElevation_external;
		this.stepElevation = stepElevation_external;
	}
	
	public AzimuthElevationGrid(AzimuthElevationGrid azElGrd){
		this.minAzimuth = azElGrd.minAzimuth;
		this.maxAzimuth = azElGrd.maxAzimuth;
		this.stepAzimuth = azElGrd.stepAzimuth;
		this.minElevation = azElGrd.minElevation;
		this.maxElevation = azElGrd.maxElevation;
		this.stepElevation = azElGrd.stepElevation;
	}
	
	public double minAzimuth;
	public double maxAzimuth;
	public double stepAzimuth;
	public double minElevation;
	public double maxElevation;
	public double stepElevation;
}
