package DORSAZA;

/**
	* Holder class for aux CFI data
	*
	*/
public class StarTrackerAux {

	public StarTrackerAux() {
		strAttRot                    = new double[3][3];
	}

	public StarTrackerAux( long starTrId, long aberrCorrection, double[][] strAttRot) {
		this.starTrId                = starTrId;
		this.aberrCorrection         = aberrCorrection;
		this.strAttRot               = new double[3][3];
		for (int i=0; i<3; ++i)
			for (int j=0; j<3; ++j)
				this.strAttRot[i][j] = strAttRot[i][j];
	}

	/** Star tracker ID */
	public long                         starTrId;

	/** Aberration correction flag */
	public long                         aberrCorrection;

	/** Star tracker rotation matrix */
	public double[][]                   strAttRot;
}
