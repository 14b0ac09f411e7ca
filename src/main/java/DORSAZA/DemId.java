package DORSAZA;

/**
 * Java wrapper for ESA CFI C library DemId
 * class methods.<BR>
 *
 * @see CfiId
 */
public class DemId extends CfiId {
		
	public DemId() {
		id = 0;
	}

	public native void init ( long modelId, long sourceId, String modelFile_external)
		throws CfiError;

	protected native void finalize()
		throws CfiError;

	public native double compute(ModelId model, double latitude, double longitude)
		throws CfiError;

	public native SatId satId() ;

	public native DemConfFile getData()
		throws CfiError;

	public native DemInfo getInfo(ModelId model, double latitude, double longitude)
		throws CfiError;

	public native void configure(DemIdConfig config)
		throws CfiError;

	protected long getId() {
		return id;
	}

	// load library needed to execute native functions
	static {
		System.loadLibrary("JCfiPointing");
	}
}
