/*
 * Aggregates generic data, the earthCrossed and atmCrossed values, user and los TargetData lists,
 * an earthFlag, an earth TargetData and an exitAtmVector Coord.
 */
package DORSAZA;

import java.util.Vector;

public class TargetIdData {

	/**
	 * earthCrossed and atmCrossed stay 0 and earthFlag stays false by Java field defaults.
	 */
	public TargetIdData(){
		genericData  = new GenericTargetData();
		user         = new Vector<TargetData>();
		los          = new Vector<TargetData>();
		earth        = new TargetData();
		exitAtmVector= new Coord();
	}

	public TargetIdData(GenericTargetData genericData, long earthCrossed, long atmCrossed, Vector<TargetData> user, Vector<TargetData> los, boolean earthFlag, TargetData earth, Coord exitAtmVector) {
		this.genericData   = new GenericTargetData(genericData.timeRef, genericData.time, genericData.satVector, genericData.iray, genericData.freq, genericData.deriv);
		this.earthCrossed  = earthCrossed;
		this.atmCrossed    = atmCrossed;
		// The Vector copy shares its TargetData elements with the caller's list, unlike earth
		// below, which is rebuilt through the TargetData constructor and so gets its own nested
		// Coord and ParDer objects.
		this.user          = new Vector<TargetData>(user);
		this.los           = new Vector<TargetData>(los);
		this.earthFlag     = earthFlag;
		this.earth         = new TargetData(earth.targetNumber, earth.tarVector, earth.zTan, earth.range, earth.time, earth.tarSatVector, earth.satTarVector);
		this.exitAtmVector = new Coord(exitAtmVector.cs, exitAtmVector.deriv, exitAtmVector.pos, exitAtmVector.vel, exitAtmVector.acc);
	};

	public GenericTargetData    genericData;
	public long                 earthCrossed;
	public long                 atmCrossed;
	public Vector<TargetData>   user;
	public Vector<TargetData>   los;
	public boolean              earthFlag;
	public TargetData           earth;
	public Coord                exitAtmVector;

}
