package DORSAZA;

/**
 * Error of a CFI library: its code, the library and element
 * (function) that raised it and the codes of its causes.<BR>
 *
 * @see CfiError
 */
public class InternalError extends CfiError {

	public InternalError(String msg, long code, long library, long element, long[] cause) {
		super(msg);
		this.code = code;
		this.library = library;
		this.element = element;
		this.cause = cause.clone();
	}

	protected long code;
	protected long library;
	protected long element;
	protected long cause[];
}
