package DORSAZA;

/**
 * Base of the CFI identifiers: holds the handle of the
 * native data of the object.<BR>
 *
 * @see CfiError
 */
public class CfiId {

	/** handle of the native data, 0 when there is none */
	protected long id;

	/**
	 * @return 0 while the object holds no data, else nonzero
	 */
	public long status() {
		return id == 0 ? 0 : 1;
	}

	/**
	 * Gives this object its own copy of the data of obj.
	 */
	public native void eq(CfiId obj);

	protected native void eraseObject()
		throws CfiError;

	protected void finalize()
		throws CfiError {
		eraseObject();
	}

	// load library needed to execute native functions
	static {
		System.loadLibrary("JCfiPointing");
	}
}
