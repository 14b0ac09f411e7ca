package DORSAZA;

public class GenDemAltFromEllipsoidInputs {
	/**
	 * type of Dem
	 */
	public long	setType;
	/**
	 * minimum DEM longitude
	 */
	public double		lonMin;
	/**
	 * maximum DEM longitude
	 */
	public double		lonMax;
	/**
	 * minimum DEM latitude
	 */
	public double		latMin;
	/**
	 * 	maximum DEM latitude
	 */
	public double		latMax;
	/**
	 * enables extra message for debugging on screen
	 */
	public long	verbose;
	
	/**
	 * Constructor
	 */
	public GenDemAltFromEllipsoidInputs(){
		this.setType= EnumPointing.XPCFI_ALL_DEM;              
		this.lonMin= 0;              
		this.lonMax= 0;              
		this.latMin= 0;              
		this.latMax= 0;              
		this.verbose= 0;              
	}
	
	/**
	 * constructor
	 * @param newSetType type of DEM
	 * @param newLonMin minimum longitude
	 * @param newLonMax maximum longitude
	 * @param newLatMin minimum latitude
	 * @param newLatMax maximum latitude
	 * @param newVerbose enables extra messages for debugging
	 */
	public GenDemAltFromEllipsoidInputs(long newSetType, double newLonMin,	double newLonMax, double newLatMin, double newLatMax,
	    	long newVerbose){
		this.setType=newSetType;
		this.lonMin=newLonMin;
		this.lonMax=newLonMax;
		this.latMin=newLatMin;
		this.latMax=newLatMax;
		this.verbose=newVerbose;
	}
}
