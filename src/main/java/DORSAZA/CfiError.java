package DORSAZA;

/**
 * Checked error raised by the CFI wrapper classes
 * and their native methods.<BR>
 *
 * @see InternalError
 */
public class CfiError extends Exception {

	public CfiError(String msg) {
		super(msg);
	}
}
