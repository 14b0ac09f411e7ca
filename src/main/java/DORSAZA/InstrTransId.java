package DORSAZA;

import java.util.Vector;

/**
* Class to setup or apply instrument pointing model. Techniques offered are: direct
* angle input model (for instrument pointing simulation), direct matrix input model (for
* instrument pointing simulation), grid model, list model, lsq (least squares fit)
* model.
*/

public class InstrTransId extends CfiId {

	@Override
	protected void finalize() throws CfiError {
		eraseObject();
	} 

	/**
	* Setup an angles instrument pointing model.
	*
	* @param      modTimes   vector of correlation times [s]
	*
	* @param      azEl       array of azimuth, elevation [rad]
	*
	* @see     InstrTransId#getAngles
	*/
	public native void init(double[] modTimes, double[] azEl) throws CfiError;
	/**
	* Setup a matrix instrument pointing model.
	*
	* @param      matrices   vector of instrument-frame tilt matrices
	*
	* @param      times      vector of correlation times [s]
	*
	* @see     InstrTransId#getMatrix
	*/
	public native void init(double[][] matrices, double[] times) throws CfiError;

	/**
	* Setup an instrument pointing model from a source file.
	*
	* @param      fileType    source file type; currently supported are
	*                         CFI_LIST_AZI_EL_MOD, CFI_LIST_SHAPE_MOD
	*                         and CFI_LSQ_AZI_EL_MOD
	* @param      timeRefVec   reference times for each record [s]
	* @param      idVec        model identifier vector
	* @param      idModPrecVec model identifier vector precision
	* @param      azimuthVec   vector of azimuth values [rad]
	* @param      elevationVec vector of elevation values [rad]
	* @param      values       vector of tilt angles [rad]
	* @param      interArr     interpolation coefficients array
	*
	* @see     InstrTransId#getFile
	*/
	public native void init(long fileType, Vector<Long> timeRefVec, Vector<Long> idVec,
		Vector<Long> idModPrecVec, Vector<Double> azimuthVec, Vector<Double> elevationVec,
		Vector<Double> values, double[] interArr)
		throws CfiError;
	/**
	* Setup an instrument pointing model from user's own time series data.
	*
	* @param      modTimeId     time correlation data
	*
	* @param      names         input names
	*
	* @param      satFrame      satellite frame
	*
	* @param      originFrame   Instrument origin frame
	*
	* @param      timeOffset    start of data period in satellite fixed time [MJD2000]
	*
	* @param      maxTime       maximum time for which the variables are to be taken [MJD2000]
	*/
	public native void init(TimeCorrelation modTimeId, Vector<String> names, 
		long satFrame, long originFrame, double timeOffset, double maxTime)
		throws CfiError;
	/**
	* Get info about a matrix instrument pointing model.
	*
	* @return     model parameters
	*
	* @see     InstrTransId#setMatrix
	* @see     MatrixModel
	*/
	public native MatrixModel getMatrix() throws CfiError;
	/**
	* Replace a matrix instrument pointing model.
	*
	*/
	public native void setMatrix(MatrixModel model) throws CfiError;
	/**
	* Get info about an angles instrument pointing model.
	*
	* @return     model parameters
	*
	* @see     InstrTransId#setAngles
	* @see     AngleModel
	*/
	public native AngleModel getAngles() throws CfiError;
	/**
	* Replace an angles instrument pointing model.
	*
	*/
	public native void setAngles(AngleModel model) throws CfiError;
	/**
	* get info about an LSQ instrument pointing model.
	*
	* @return     model parameters
	*
	* @see     InstrTransId#setHarmonic
	* @see     HarmonicModel
	*/
	public native HarmonicModel getHarmonic() throws CfiError;
	/**
	* replace an LSQ instrument pointing model.
	*
	*/
	public native void setHarmonic(HarmonicModel model) throws CfiError;
	/**
	* get info about a file instrument pointing model.
	*
	* @return     model parameters
	*
	* @see     InstrTransId#setFile
	* @see     AttFileModel
	*/
	public native AttFileModel getFile() throws CfiError;
	/**
	* replace a file instrument pointing model.
	*
	*/
	public native void setFile(AttFileModel model) throws CfiError;
	/**
	* get the values of the DEM correction offsets.
	*
	* @return     offset values in the different grid tiles [m]
	*
	* @see     InstrTransId#setOffset
	*/
	public native double[] getOffset() throws CfiError;
	/**
	* set the values of the DEM correction offsets.
	*
	*
	* @param      newOffset  new offset values in the different grid tiles [m]
	*
	* @see     InstrTransId#getOffset
	*/
	public native void setOffset(double[] newOffset) throws CfiError;
	/**
	* Redefine the instrument pointing model azimuth and elevation angles; notice that
	* a replacement rather than a rotation is performed.
	*
	*/
	public native void setAzElDefinition(AzElDefinition azElDef) throws CfiError;
	/**
	* Get the reference frame of an instrument pointing model.
	*
	* @return     satellite identifier
	*
	* @see        SatId
	*/
	public native SatId satId();

	protected long getId() { return( id ); };

	/* Native methods: */
	protected native void eraseObject() throws CfiError;


	/* Data members: */
	protected TimeCorrelation timeId;

	static {
		System.loadLibrary("JCfiPointing");
	}
}
