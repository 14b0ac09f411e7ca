/*
 * Describes a strip at one fixed azimuth spanning an elevation range with a given step, built
 * zeroed, from four values, or copied from another strip.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AzimuthElevationStrip
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AzimuthElevationStrip {
        
		public AzimuthElevationStrip() { 
			this.azimuth = 0.0;
			this.minElevation = 0.0;
			this.maxElevation = 0.0;
			this.stepElevation = 0.0;
		}
		
		public AzimuthElevationStrip(double azimuth_external, double minElevation_external, 
				 double maxElevation_external, double stepElevation_external){
			this.azimuth = azimuth_external;
			this.minElevation = minElevation_external;
			this.maxElevation = maxElevation_external;
			this.stepElevation = stepElevation_external;
		}
		
		/**
		 * Copying reads the four doubles directly, so the new strip shares nothing with the
		 * source; a null source throws NullPointerException.
		 */
		public AzimuthElevationStrip(AzimuthElevationStrip azElStrip){
			this.azimuth = azElStrip.azimuth;
			this.minElevation = azElStrip.minElevation;
			this.maxElevation = azElStrip.maxElevation;
			this.stepElevation = azElStrip.stepElevation;
		}
		
		public double azimuth;
		public double minElevation;
		public double maxElevation;
		public double stepElevation;
}
