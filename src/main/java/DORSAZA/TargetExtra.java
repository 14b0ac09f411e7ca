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
		this.result          = (double[]) result.clone();
		this.resultRate      = (double[]) resRate.clone();
		this.resultRateRate  = (double[]) resRateRate.clone();
	}
	
	public double[]   result;
	public double[]   resultRate;
	public double[]   resultRateRate;
}
