package DORSAZA;

/**
* This class provides accessory pointing data definition services.
*/

public class PointingFunc extends CfiClass{

	/**
	* generates a dem file with the maximum altitude inside each dem tile.
	*
	* @param      inDem name of the dem file used to find the max values
	*/
	public static native void    genMaxAltFile( String inDem ) throws CfiError;

	/**
	* generates a dem file with altitudes computed from the Earth ellipsoid.
	*
	* @param      dir - directory for file creation
	* @param      demType - dem model type
	* @param      ellipse - ellipsoid name
	* @param      options - generation options
	*/
	public static native void    genDemAltitudesFromEllipsoid( String dir, long demType, 
		String ellipse,
		GenDemAltFromEllipsoidInputs options )
		throws CfiError;

	/**
	* Attitude input data specification service.
	*
	*/
	public static native AttitudeDef    attitudeDefine( AttitudeDefinitionData params ) throws CfiError;

	static {
		System.loadLibrary("JCfiPointing");
	}
}
