package DORSAZA;

/**
* Input information for an additional target output location
*/
public class TargetInputInfo {

	/**
	* Creates empty target input information.
	*/
	public TargetInputInfo() {
		targetFunction         = -1;
		targetListInputInfo    = new TargetListInputInfo();
	}

	public TargetInputInfo(long targetFunction, TargetListInputInfo targetListInputInfo) {
		this.targetFunction         = targetFunction;
		this.targetListInputInfo    = new TargetListInputInfo(targetListInputInfo);
	}

	public TargetInputInfo(TargetInputInfo targetInputInfo) {
		this.targetFunction         = targetInputInfo.targetFunction;
		this.targetListInputInfo    = new TargetListInputInfo(targetInputInfo.targetListInputInfo);
	}

	/** Target function */
	public long                   targetFunction;

	/** User defined target input information */
	public TargetListInputInfo    targetListInputInfo;
}
