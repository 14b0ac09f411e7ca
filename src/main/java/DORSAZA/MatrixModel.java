package DORSAZA;

/**
* Data structure for the Attitude Model of type matrix: the attitude matrix
* of a satellite model and the tilt matrices of an instrument model at their times.
*/
public class MatrixModel {

	public MatrixModel() {
		matrix        = new double[0][];
		matrices      = new double[0][];
		times         = new double[0];
	}

	public MatrixModel(double[][] matrix, double[][] matrices, double[] times) {
		this.matrix        = java.util.Arrays.stream(matrix).map(double[]::clone).toArray(double[][]::new);
		this.matrices      = java.util.Arrays.stream(matrices).map(double[]::clone).toArray(double[][]::new);
		this.times         = times.clone();
	}

	/** attitude matrix, 3 x 3 (none: identity) */
	public double[][]             matrix;

	/** tilt matrices, one for each time, 9 elements a row each, row after row */
	public double[][]             matrices;

	/** correlation times [s] from MJD2000 */
	public double[]               times;
}
