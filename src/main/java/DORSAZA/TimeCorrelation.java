package DORSAZA;

/**
 * Java wrapper for ESA CFI C library TimeCorrelation
 * class methods.<BR>
 *
 * @see CfiId
 */
public class TimeCorrelation extends CfiId {

	public TimeCorrelation() {
		id = 0L;
	}
}
