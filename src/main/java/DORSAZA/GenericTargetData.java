package DORSAZA;

public class GenericTargetData {
	/**
	 * time reference
	 */
	public long timeRef;
	/**
	 * time
	 */
	public double time;
	/**
	 * satellite vector (with derivatives)
	 */
    public Coord	satVector;
    /**
     * generic parameters
     */
    public long iray;
    public double freq;
    public long deriv;

    /** 
     * Constructor
     */
    public GenericTargetData(){
    	this.satVector = new Coord();
    }

    /**
     * Constructor 
     * @param newTimeRef time reference
     * @param newTime time
     * @param newVector satellite vector, copied
     * @param newIray ray id
     * @param newFreq frequency
     * @param newDeriv derivative flag
     */
    public GenericTargetData(long newTimeRef, double newTime, Coord newVector, long newIray, double newFreq, long newDeriv) {
    	this.timeRef = newTimeRef;
    	this.time = newTime;
    	this.satVector = new Coord(newVector.cs, newVector.deriv, newVector.pos, newVector.vel, newVector.acc);
    	this.iray = newIray;
    	this.freq = newFreq;
    	this.deriv = newDeriv;
    }

}
