package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AzElDefinition
 * class methods.<BR>
 * create an AzElDefinition structure.<BR>
 * This structure defines a reference frame based on azimuth and elevation.<BR>
 * Each 'axis' specifies the direction of the indicated axis.<BR>
 *
 * @see CfiId
 */
public class AzElDefinition {
	public long az0Axis;
	public long az90Axis;
	public long el90Axis;

	public AzElDefinition (){
		this.az0Axis = 0;
		this.az90Axis = 0;
		this.el90Axis = 0;
	}

	public AzElDefinition (long az0Axis_external, 
			       long az90Axis_external, 
			       long el90Axis_external){
		this.az0Axis = az0Axis_external;
		this.az90Axis = az90Axis_external;
		this.el90Axis = el90Axis_external;
	}
}
