package DORSAZA;

/**
 * Java wrapper for ESA CFI C library AttitudeDef
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AttitudeDef extends CfiId{

	public AttitudeDef()
	{
		this.type = EnumPointing.XPCFI_NONE_ATTITUDE;
		this.satNomTransId = null;
		this.satTransId = null;
		this.instrTransId = null;
	}

	public AttitudeDef(long type_external, SatNomTransId satNomTransId_external, 
		SatTransId satTransId_external, InstrTransId instrTransId_external)
	{
		this.type = type_external;
		this.satNomTransId = satNomTransId_external;
		this.satTransId = satTransId_external;
		this.instrTransId = instrTransId_external;
	}
	
	public long type;
	public SatNomTransId satNomTransId;
	public SatTransId satTransId;
	public InstrTransId instrTransId;

	// load library needed to execute native functions
	static {
		System.loadLibrary("JCfiPointing");
	}
}
