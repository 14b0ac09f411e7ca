package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AtmosIdData
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AtmosIdData {

	public AtmosIdData(){
		atmMaxAltStd = 0.0;
		atmMaxAltUser = 0.0;
	}

	public AtmosIdData(double atmMaxAltStd, double atmMaxAltUser){
		this.atmMaxAltStd = atmMaxAltStd;
		this.atmMaxAltUser = atmMaxAltUser;
	}

	public double atmMaxAltStd;
	public double atmMaxAltUser;
}
