package DORSAZA;

/**
* Data structure for the Attitude Model of type harmonic: roll, pitch and yaw as series
* a0 + sum over k of (ak cos(k w t) + bk sin(k w t)), w = 2 pi / period, t [s] from MJD2000.
*/
public class HarmonicModel {

	public HarmonicModel() {
		roll          = new double[0];
		pitch         = new double[0];
		yaw           = new double[0];
	}

	public HarmonicModel(double period, double[] roll, double[] pitch, double[] yaw) {
		this.period        = period;
		this.roll          = roll.clone();
		this.pitch         = pitch.clone();
		this.yaw           = yaw.clone();
	}

	/** period of the first harmonic [s] */
	public double                 period;

	/** series of each angle [rad]: a0, a1, b1, a2, b2, ... */
	public double[]               roll;
	public double[]               pitch;
	public double[]               yaw;
}
