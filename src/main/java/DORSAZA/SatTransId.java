package DORSAZA;

import java.util.Vector;

/**
* Class to setup or apply a satellite attitude model.
*/

public class SatTransId extends CfiId {

	@Override
	protected void finalize() throws CfiError {
		eraseObject();
	} 

	/**
	* Setup an angles satellite attitude model.
	*
	* @param      angles     attitude angles
	*
	* @see     SatTransId#getAngles
	*/
	public native void init(double[] angles) throws CfiError;
	/**
	* Setup a matrix satellite attitude model.
	*
	* @param      matrix     attitude matrix
	*
	* @see     SatTransId#getMatrix
	*/
	public native void init(double[][] matrix) throws CfiError;
	/**
	* Setup a quaternion + matrix satellite attitude model.
	*
	* @param      refTime    time reference
	*
	* @param      quaternion quaternion records
	*
	* @param      matrix     rotation matrix
	*/
	public native void init(long refTime, Vector<AttRec> quaternion, double[][] matrix)
		throws CfiError;
	/**
	* Setup a quaternion + angles satellite attitude model.
	*
	* @param      refTime    time reference
	*
	* @param      quaternion quaternion records
	*
	* @param      angle      angles
	*/
	public native void init(long refTime, Vector<AttRec> quaternion, double[] angle)
		throws CfiError;
	/**
	* Setup a satellite attitude model from a source file.
	*
	* @param      fileType    source file type
	* @param      timeRefVec   reference times for each record [MJD2000]
	* @param      idVec        model identifier vector
	* @param      idModPrecVec model identifier vector precision
	* @param      azimuthVec   vector of azimuth values [rad]
	* @param      elevationVec vector of elevation values [rad]
	* @param      values       vector of solution values
	*
	* @see     SatTransId#getFile
	*/
	public native void init(long fileType, Vector<Long> timeRefVec, Vector<Long> idVec,
		Vector<Long> idModPrecVec, Vector<Double> azimuthVec, Vector<Double> elevationVec,
		Vector<Double> values)
		throws CfiError;
	/**
	* Setup an user attitude model from user's own time series data.
	*
	* @param      timeCorr     time correlation data
	*
	* @param      names        input names
	*
	* @param      refFrame     reference frame
	*
	* @param      satFrame     satellite frame
	*
	* @param      originFrame  origin frame
	*
	* @param      timeOffset   start of data period in satellite fixed time [MJD2000]
	*
	* @param      maxTime      maximum time for which the variables are to be taken [MJD2000]
	*/
	public native void init(TimeCorrelation timeCorr, Vector<String> names, String refFrame,
		long satFrame, long originFrame,
		double timeOffset, double maxTime) throws CfiError;
	/**
	* Returns the parameters for a matrix input satellite attitude model type.
	*
	* @return     the model parameters
	* @see     SatTransId#setMatrix
	* @see     MatrixModel
	*/
	public native MatrixModel getMatrix() throws CfiError;
	/**
	* Sets new model parameters for a matrix input satellite attitude model.
	*
	*/
	public native void setMatrix(MatrixModel matrix) throws CfiError;
	/**
	* Returns the parameters for an angles input satellite attitude model type.
	*
	* @return     the model parameters
	*
	* @see     SatTransId#setAngles
	* @see     AngleModel
	*/
	public native AngleModel getAngles() throws CfiError;
	/**
	* Sets new attitude model parameters for a angles input satellite attitude model.
	*
	*/
	public native void setAngles(AngleModel angles) throws CfiError;
	/**
	* Returns the parameters for a series of attitude model parameters.
	*
	* @return     the model parameters.
	*
	* @see     SatTransId#setHarmonic
	* @see     HarmonicModel
	*/
	public native HarmonicModel getHarmonic() throws CfiError;
	/**
	* Sets new attitude model parameters for a series of attitude model parameters.
	*
	*/
	public native void setHarmonic(HarmonicModel harmonic) throws CfiError;
	/**
	* Returns the parameters for a file input type of attitude model.
	*
	* @return     the satellite attitude file model
	*
	* @see     SatTransId#setFile
	* @see     SatAttFileModel
	*/
	public native SatAttFileModel getFile() throws CfiError;
	/**
	* Sets new model parameters for a file input satellite attitude model.
	*
	*/
	public native void setFile(SatAttFileModel genericModel) throws CfiError;
	/**
	* Generic attitude model reference system redefinition service. 
	* Redefine the model azimuth and elevation angles; notice that a replacement 
	* rather than a rotation is performed.
	*/
	public native void setAzElDefinition(AzElDefinition azElDef) throws CfiError;
	/**
	* Get the QuatPlusMatrix attitude model.
	*
	* @return     the satellite attitude model
	*
	* @see     SatTransId#setQuatPlusMatrix
	* @see     QuatPlusMatrixModel
	*/
	public native QuatPlusMatrixModel getQuatPlusMatrix() throws CfiError;
	/**
	* Sets new model parameters for a QuatPlusMatrix satellite attitude model.
	*
	*/
	public native void setQuatPlusMatrix(QuatPlusMatrixModel attitudeModel) throws CfiError;
	/**
	* Get the QuatPlusAngles attitude model.
	*
	* @return       the satellite attitude model
	*
	* @see     SatTransId#setQuatPlusAngles
	* @see     QuatPlusAnglesModel
	*/
	public native QuatPlusAnglesModel getQuatPlusAngles() throws CfiError;
	/**
	* Sets new model parameters for a QuatPlusAngles satellite attitude model.
	*
	*/
	public native void setQuatPlusAngles(QuatPlusAnglesModel attitudeModel) throws CfiError;
	/**
	* Get the satellite identifier of the attitude model.
	*
	* @return     satellite identifier
	*
	* @see        SatId
	*/
	public native SatId satId();

	protected long getId() { return( id ); };
	protected native void eraseObject() throws CfiError;


	/* Data members: */
	protected TimeCorrelation timeId;

	static {
		System.loadLibrary("JCfiPointing");
	}
}
