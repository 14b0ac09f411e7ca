package DORSAZA;

/**
* Data structure for the Attitude Model of type angles: the attitude angles
* of a satellite model and the azimuth, elevation pairs of an instrument model
* at their times.
*/
public class AngleModel {

	public AngleModel() {
		angles        = new double[3];
		modTimes      = new double[0];
		azEl          = new double[0];
	}

	public AngleModel(double[] angles, double[] modTimes, double[] azEl) {
		this.angles        = angles.clone();
		this.modTimes      = modTimes.clone();
		this.azEl          = azEl.clone();
	}

	/** roll, pitch, yaw [rad] */
	public double[]               angles;

	/** correlation times [s] from MJD2000 */
	public double[]               modTimes;

	/** azimuth, elevation [rad] of the instrument frame at each time, in turn */
	public double[]               azEl;
}
