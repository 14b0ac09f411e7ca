/*
 * Holds a status, the TargetInputInfo it came from and three result arrays; the default state
 * leaves the arrays null, and the two copying constructors treat null differently.
 */
package DORSAZA;

/**
* Additional target output location information for one target
*/
public class TargetExtraResults  {

	/**
	* Creates empty additional target results.
	*/
	public TargetExtraResults() {
		status             = 0;
		targetInputInfo    = new TargetInputInfo();
		results            = null;
		resultsRate        = null;
		resultsRateRate    = null;
	}

	public TargetExtraResults(long status, TargetInputInfo info, double[] results, double[] resultsRate, double[] resultsRateRate) {
		this.status            = status;
		this.targetInputInfo   = new TargetInputInfo(info);
		// clone() runs without a null check, so a null array throws NullPointerException;
		// duplicate an instance whose arrays are still null with the copy constructor instead.
		this.results           = results.clone();
		this.resultsRate       = resultsRate.clone();
		this.resultsRateRate   = resultsRateRate.clone();
	}

	public TargetExtraResults(TargetExtraResults targetExtraResults) {
		this.status            = targetExtraResults.status;
		this.targetInputInfo   = new TargetInputInfo(targetExtraResults.targetInputInfo);
		// Null arrays stay null here, so a default-constructed instance can be copied;
		// targetInputInfo is rebuilt through its copy constructor, which copies primitives and
		// makes a fresh TargetListInputInfo.
		this.results           = targetExtraResults.results == null ? null : targetExtraResults.results.clone();
		this.resultsRate       = targetExtraResults.resultsRate == null ? null : targetExtraResults.resultsRate.clone();
		this.resultsRateRate   = targetExtraResults.resultsRateRate == null ? null : targetExtraResults.resultsRateRate.clone();
	}

	/** generated target status */
	public long                         status;
	/** Input information for the additional location */
	public TargetInputInfo              targetInputInfo;
	/** location */
	public double[]                     results;
	/** location rate*/
	public double[]                     resultsRate;
	/** location rateRate */
	public double[]                     resultsRateRate;
}
