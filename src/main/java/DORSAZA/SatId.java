package DORSAZA;

/**
 * Java wrapper for ESA CFI C library SatId
 * class methods.<BR>
 *
 * @see CfiId
 */
public class SatId extends CfiId {

	/**
	 * Creates an empty satellite identifier (no satellite).
	 */
	public SatId() {
		this.satId = 0;
	}

	/**
	 * @param satId_external satellite, one of EnumPointing.XPCFI_SAT_*
	 */
	public SatId(long satId_external) {
		this.satId = satId_external;
	}

	public long satId;
}
