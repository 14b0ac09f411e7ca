package DORSAZA;

import java.util.Vector;

/**
* Class to setup or apply satellite nominal attitude model.
*/

public class SatNomTransId extends CfiId {

	@Override
	protected void finalize() throws CfiError {
		eraseObject();
	} 

	/**
	* Setup a nominal attitude model.
	*
	* @param      type        model type
	*/
	public native void init(long type) throws CfiError;
	/**
	* Setup a nominal attitude model from user input.
	*
	* @param      type        model type
	* @param      aocsMod     model parameters
	*/
	public native void init(long type, Vector<Double> aocsMod)
		throws CfiError;
	/**
	* Setup a nominal attitude model from a source file.
	*
	* @param      type        file type
	* @param      timeRefVec  reference times for each record [s]
	* @param      idVec       model identifier vector
	* @param      idModPrecVec model identifier vector precision
	* @param      azimuthVec  vector of azimuth values [rad]
	* @param      elevationVec vector of elevation values [rad]
	* @param      valuesVec   vector of tilt angles [rad]
	*
	* @see     SatNomTransId#getFile
	*/
	public native void init(long type, Vector<Long> timeRefVec,
		Vector<Long> idVec, Vector<Long> idModPrecVec,
		Vector<Double> azimuthVec, Vector<Double> elevationVec,
		Vector<Double> valuesVec) throws CfiError;
	/**
	* Setup a nominal attitude model from user's own time series data.
	*
	* @param      timeCorr     time correlation data
	*
	* @param      names        input names
	*
	* @param      satFrame     satellite frame
	*
	* @param      originFrame  satellite origin frame
	*
	* @param      timeOffset   start of data period in satellite fixed time [MJD2000]
	*
	* @param      maxTime      maximum time for which the variables are to be taken [MJD2000]
	*/
	public native void init(TimeCorrelation timeCorr, Vector<String> names,
		long satFrame, long originFrame,
		double timeOffset, double maxTime) throws CfiError;
	/**
	* Returns the aocs  x  factor value for a best known attitude model
	*
	* @return     value of the x  factor
	*
	* @see     SatNomTransId#init
	*/
	public native long getAOCS() throws CfiError;
	/**
	* Set a new aocs  x  factor value for a best known attitude model
	*
	*/
	public native void setAOCS(long aocs) throws CfiError;
	/**
	* Returns the model parameters for a generic polynomial attitude model
	*
	* @return     values of model parameters
	*
	* @see     SatNomTransId#init
	*/
	public native ParamModel getParam() throws CfiError;
	/**
	* Set new model parameters for a generic polynomial attitude model
	*
	*/
	public native void setParam(ParamModel param) throws CfiError;
	/**
	* Returns the parameters for a harmonic series-based attitude model.
	*
	* @return     the nominal satellite attitude model data returned in the same
	*                   structure used when initialising/setting a harmonic model
	*
	* @see     SatNomTransId#setHarmonic
	*/
	public native HarmonicModel getHarmonic() throws CfiError;
	/**
	* Set new model parameters for a series of attitude model parameters.
	*
	*/
	public native void setHarmonic(HarmonicModel harmonic) throws CfiError;
	/**
	* Returns the parameters for a file input attitude model type.
	*
	* @return       the nominal satellite attitude model data returned in the same
	*                   structure used when initialising/setting a file model
	*
	* @see          SatNomTransId#setFile
	*/
	public native AttFileModel getFile() throws CfiError;
	/**
	* Sets new model parameters (replaces existing nominal satellite attitude model
	* data for a file input model type with new values).
	*
	*/
	public native void setFile(AttFileModel file) throws CfiError;
	/**
	* Generic attitude model reference system redefinition service. 
	* Redefine the model azimuth and elevation angles; notice that a replacement 
	* rather than a rotation is performed.
	*/
	public native void setAzElDefinition(AzElDefinition azElDef) throws CfiError;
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
