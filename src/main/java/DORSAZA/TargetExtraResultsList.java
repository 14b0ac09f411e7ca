package DORSAZA;

/**
* Additional target output location information list
*/
public class TargetExtraResultsList  {

	/**
	* list of target additional information
	*/
	public TargetExtraResultsList() {
		extraResults = null;
	}

	public TargetExtraResultsList(TargetExtraResults[] extraResults) {
		this.extraResults = extraResults.clone();
	}

	/** list of target additional information */
	public TargetExtraResults[]  extraResults;

}
