package DORSAZA;

   /**
	* Target function output data: number of user defined targets in the target list
	* and number of line of sight targets.
	*/
public class TargetOutput {

	public TargetOutput(){
		numUserTarget = 0;
		numLosTarget  = null;
	}

	public TargetOutput(long numUserTarget, long[] numLosTarget){
		this.numUserTarget  = numUserTarget;
		this.numLosTarget   = numLosTarget.clone();
	}

	/** Number of user defined targets */
	public long        numUserTarget;

	/** Number of line of sight targets */
	public long[]      numLosTarget;
}
