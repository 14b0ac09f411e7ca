package DORSAZA;

/**
 * Java wrapper for ESA CFI C library AtmosId
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AtmosId extends CfiId {

	public AtmosId() { 
		id = 0L; 
	}
	
	public native void init (long modelId, long sourceId, String modelFile_external) 
		throws CfiError; 

	protected native void finalize() 
		throws CfiError; 

	public native SatId satId() ;

	public native AtmosIdData getData()
		throws CfiError;

	protected long getId() {
		return id;
	}

	// load library needed to execute native functions
	static {
		System.loadLibrary("JCfiPointing");
	}
}
