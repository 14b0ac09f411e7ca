package DORSAZA;

/**
* Additional target output location information exchange method.
*/

public class TargetExtra {
	/**
	* Creates empty additional target output information.
	*/
	protected TargetExtra() {
		result       = null;
		resultRate   = null;
		resultRateRate = null;
	}
	
	public TargetExtra(double[] result, double[] resRate, double[] resRateRate) {
		this.result          = result.clone();
		this.resultRate      = resRate.clone();
		this.resultRateRate  = resRateRate.clone();
	}
	
	public double[]   result;
	public double[]   resultRate;
	public double[]   resultRateRate;
}
