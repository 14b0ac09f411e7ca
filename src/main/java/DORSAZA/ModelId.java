package DORSAZA;

/**
 * Java wrapper for ESA CFI C library ModelId
 * class methods.<BR>
 *
 * @see CfiId
 */
public class ModelId extends CfiId {

	public ModelId() {
		id = 0L;
	}
}
