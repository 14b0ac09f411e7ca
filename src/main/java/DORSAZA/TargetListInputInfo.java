package DORSAZA;

/**
* Target list input information for an additional target output location
*/
public class TargetListInputInfo  {

	/**
	* Creates empty target list input information.
	*/
	public TargetListInputInfo(){
		inputType       = -1;
		azimuth         = 0.;
		elevation       = 0.;
		azimuthIdx      = 0;
		elevationIdx    = 0;
	}

	public TargetListInputInfo(long inputType, double azimuth, double elevation, long azimuthIdx,  long elevationIdx){
		this.inputType       = inputType;
		this.azimuth         = azimuth;
		this.elevation       = elevation;
		this.azimuthIdx      = azimuthIdx;
		this.elevationIdx    = elevationIdx;
	}

	public TargetListInputInfo(TargetListInputInfo targetListInputInfo){
		this.inputType       = targetListInputInfo.inputType;
		this.azimuth         = targetListInputInfo.azimuth;
		this.elevation       = targetListInputInfo.elevation;
		this.azimuthIdx      = targetListInputInfo.azimuthIdx;
		this.elevationIdx    = targetListInputInfo.elevationIdx;
	}

	/** Input type: Instrument model azimuth and elevation or azimuth and elevation index */
	public long        inputType;

	/** Instrument model azimuth value [rad] */
	public double      azimuth;

	/** Instrument model elevation value [rad] */
	public double      elevation;

	/** Instrument model azimuth index */
	public long        azimuthIdx;

	/** Instrument model elevation index */
	public long        elevationIdx;
}
