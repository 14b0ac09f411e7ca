/*
 * Wraps a native attitude handle held in the inherited id, together with four transformation
 * objects. Both constructors call the native init first, then create four empty transformation
 * objects so setTransformations can always query them. The compute, userSet, getData, setData and
 * changeFrame methods are native, served by the JCfiPointing library loaded when the class
 * initialises.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C library Attitude
 * class methods.<BR>
 *
 * @see CfiId
 */
public class Attitude extends CfiId {

	protected TimeCorrelation timeId;
	protected SatNomTransId satNomTrId;
	protected SatTransId satTrId;
	protected InstrTransId instrTrId;

	public Attitude()
		throws CfiError { 
		this.init(); 
		timeId = new TimeCorrelation();
		satNomTrId = new SatNomTransId();
		satTrId = new SatTransId();
		instrTrId = new InstrTransId();
	}
	
	public Attitude(TimeCorrelation timeId_external, SatNomTransId satNomTrId_external, 
			SatTransId satTrId_external, InstrTransId instrTrId_external) 
		throws CfiError {
		this.init (); 

		timeId = new TimeCorrelation();
		satNomTrId = new SatNomTransId();
		satTrId = new SatTransId();
		instrTrId = new InstrTransId();

		// Fresh objects are created before this call because setTransformations calls status() on
		// each field and would throw NullPointerException if any were still null.
		this.setTransformations(timeId_external, satNomTrId_external,
			satTrId_external, instrTrId_external);
	}
	
	protected native void init() 
		throws CfiError;

	protected native void finalize() 
		throws CfiError; 

	public void setTransformations(TimeCorrelation l_timeId, SatNomTransId l_satNomTrId, 
			SatTransId l_satTrId, InstrTransId l_instrTrId) 
		throws CfiError {

		// Each of the four slots follows the same order: if status() is nonzero, eraseObject is
		// called, and then eq is called with the matching argument.
		if (timeId.status() != 0)
			timeId.eraseObject ();
		timeId.eq(l_timeId);

		if (satNomTrId.status() != 0)
			satNomTrId.eraseObject ();
		satNomTrId.eq(l_satNomTrId);

		if (satTrId.status() != 0)
			satTrId.eraseObject ();
		satTrId.eq(l_satTrId);

		if (instrTrId.status() != 0)
			instrTrId.eraseObject ();
		instrTrId.eq(l_instrTrId);
	}

	public native void compute(ModelId model, StateVector state, long frame) 
		throws CfiError; 

	public native void userSet(ModelId model, StateVector state, long frame, 
			double transMatrix[][], double transMatrixDot[][], 
			double transMatrix2Dot[][], double angRate[])
		throws CfiError;

	public native AttitudeData getData() 
		throws CfiError; 

	public native void setData(AttitudeData attData) 
		throws CfiError;

	public native Coord changeFrame(SatId satId, ModelId model, long nominalQuat,
			long sensor, long sensorObject, long attitudeBefore, long attitudeAfter, 
			StateVector state, Coord coordIn)  
		throws CfiError;

	public native void eq(Attitude obj);

	protected long getId() { 
		return id; 
	}

	// load library needed to execute native functions
	static {
		System.loadLibrary("JCfiPointing");
	}
}
