package DORSAZA;

/**
	* Data structure for the Instrument Model of type Azimuth, Elevation data.
	*/
public class InstrumentData {

	public InstrumentData() {
		type                       = -1;
		azimuthElevationList       = new AzimuthElevationList();
		azimuthElevationStrip      = new AzimuthElevationStrip();
		azimuthElevationGrid       = new AzimuthElevationGrid();
		signalFrequency            = 0.0;
	}

	public InstrumentData(long type, AzimuthElevationList azEl, AzimuthElevationStrip azElStrip,
	                      AzimuthElevationGrid azElGrid, double signalFreq) {
		this.type                       = type;
		this.azimuthElevationList       = new AzimuthElevationList(azEl);
		this.azimuthElevationStrip      = new AzimuthElevationStrip(azElStrip);
		this.azimuthElevationGrid       = new AzimuthElevationGrid(azElGrid);
		this.signalFrequency            = signalFreq;
	};

	/** Instrument input type */
	public long                     type;


	/** Azimuth, Elevation list data */
	public AzimuthElevationList     azimuthElevationList;

	/** Azimuth, Elevation strip data */
	public AzimuthElevationStrip    azimuthElevationStrip;

	/** Azimuth, Elevation grid data */
	public AzimuthElevationGrid     azimuthElevationGrid;

	/** Instrument signal frequency [Hz] */
	public double                   signalFrequency;

}
