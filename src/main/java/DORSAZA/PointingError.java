package DORSAZA;

import java.util.Vector;

/**
* Class for pointing CFI error status codes handling.
*
* @see InternalError
*/

public class PointingError extends InternalError {

	/**
	* Creates a pointing error.
	*/
	public PointingError(String msg, long code, long element, long[] cause) {
		super(msg, code, EnumEECommon.POINTING, element, cause);
	}

	/**
	* return error ancestor list
	*
	*/
	public native Vector<Long>    getCodes(Vector<Long> trace);
	/**
	* return error ancestor messages
	*
	*/
	public native Vector<String>  getMsg(Vector<String> trace);

	static {
		System.loadLibrary("JCfiPointing");
	}
}
