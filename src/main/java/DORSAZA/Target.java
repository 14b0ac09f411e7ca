package DORSAZA;

/**
* The Target class provides access to the underlying target services.
*/

public class Target extends CfiId {

	/**
	* Creates a target for the given attitude, DEM and atmosphere.
	*/
	public Target(Attitude att, DemId dem, AtmosId atmos) throws CfiError {
		attitude = new Attitude();
		attitude.eq(att);

		demId    = new DemId();
		demId.eq(dem);

		atmosId  = new AtmosId();
		atmosId.eq(atmos);
	}

	@Override
	protected native void finalize() throws CfiError;

	/**
	* Target specification for intersection with the Earth surface.
	*/
	public native void    targetInter( SatId satId, long losPar, long tarPar, double tranOffset, double timeOffset, double maxTim, double step, double precision, long levelCode, double height  ) throws CfiError;
	/**
	* Target specification for intersection with a given travel time.
	*/
	public native void    targetTravelTime( SatId satId, long deriv, double losAz, double losEl, double travelTime, double losAzRate, double losElRate, double travelTimeRate, long iray, double freq    ) throws CfiError;
	/**
	* Target specification for intersection with a given ground range.
	*/
	public native void    targetGroundRange( SatId satId, long deriv, double geodAlt, double azimuth, double groundRange, double azimuthRate, double groundRangeRate, double groundRangeRateRate    ) throws CfiError;
	/**
	* Target specification for intersection with a given incidence angle.
	*/
	public native void    targetIncidenceAngle( SatId satId, long deriv, double geodAlt, double azimuth, double incidenceAngle, double azimuthRate    ) throws CfiError;
	/**
	* Target specification for intersection with a given slant range.
	*/
	public native void    targetRange( SatId satId, long deriv, double range, double azimuth, double geodAlt, double rangeRate, double azimuthRate    ) throws CfiError;
	/**
	* Target specification for intersection with a given range rate.
	*/
	public native void    targetRangeRate( SatId satId, long deriv, double range, double rangeRate, double geodAlt, double rangeRateRate, double freq    ) throws CfiError;
	/**
	* Target specification for intersection with the tangent height.
	*/
	public native void    targetTangent( SatId satId, long deriv, double losAz, double losEl, double losAzRate, double losElRate, long iray, double freq    ) throws CfiError;
	/**
	* Target specification for intersection with a given altitude.
	*/
	public native void    targetAltitude( SatId satId, long deriv, double geodAlt, double losAz, double losAzRate, long iray, double freq   ) throws CfiError;
	/**
	* Target specification for a star line of sight.
	*/
	public native void    targetStar( SatId satId, long deriv, double starRa, double starDec, double starRaRate, double starDecRate, long iray, double freq    ) throws CfiError;
	/**
	* Target specification for a tangent line of sight towards the Sun.
	*/
	public native void    targetTangentSun( SatId satId, long deriv, long iray, double freq    ) throws CfiError;
	/**
	* Target specification for a tangent line of sight towards the Moon.
	*/
	public native void    targetTangentMoon( SatId satId, long deriv, long iray, double freq    ) throws CfiError;
	/**
	* Target specification for a ground station.
	*/
	public native void    targetStation( SatId satId, long deriv, double geocLong, double geodLat, double geodAlt, double minLinkEl   ) throws CfiError;
	/**
	* Target specification for a data relay satellite.
	*/
	public native void    targetDRS( SatId satId, long deriv, double[] drsPos, double[] drsVel   ) throws CfiError;
	/**
	* Target specification for a generic point given by position, velocity and acceleration.
	*/
	public native void    targetGeneric( SatId satId, long deriv, double[] pos, double[] vel, double[] acc   ) throws CfiError;
	/**
	* Target specification for a reflected line of sight.
	*/
	public native void    targetReflected( SatId satId, long deriv, double losAz, double losEl, double geodAlt, long iray, double[] freq    ) throws CfiError;
	/**
	* Target specification for another satellite as target.
	*/
	public native void    targetSc( SatId satId, SatId tarSat, Attitude  attitude, long tracking   ) throws CfiError;
	/**
	* Target specification for intersection with several user altitudes.
	*/
	public native void    multiTargetInter( SatId satId, long deriv, long interFlag, double losAz, double losEl, long numUserTargets, double[] geodAlt, double losAzRate, double losElRate, long iray, double freq   ) throws CfiError;
	/**
	* Target specification for several travel times.
	*/
	public native void    multiTargetTravelTime( SatId satId, long deriv, double losAz, double losEl, long numUserTargets, double[] travelTime, double losAzRate, double losElRate, double travelTimeRate, long iray, double freq   ) throws CfiError;
	/**
	* Line of sight list computation.
	*
	* @param      satId   target relative satellite
	*
	* @param      oFrame  target orientation frame type
	*
	* @param      tarSys  coordinates system of the target information
	*
	* @param      instr   instrument pointing information
	*
	* @param      timeRef time reference
	*
	* @return     output intersection information
	*
	* @see        TargetOutput
	*/
	public native TargetOutput    targetListInter( SatId satId, long oFrame, long tarSys, InstrumentData instr, double timeRef );
	/**
	* Additional target output computation.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraVector( long path, long losSys, long coord ) throws CfiError;
	/**
	* Additional target output computation.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraMain( long path, long losSys, long coord ) throws CfiError;
	/**
	* Additional target output computation.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraAux( long path, long losSys, long coord ) throws CfiError;
	/**
	* Additional target output computation relative to the Sun.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      order   the order of the computation
	* @param      tolSun  the tolerance [rad] for the Sun
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraTargetToSun( long path, long losSys, long coord, long order, double tolSun ) throws CfiError;
	/**
	* Additional target output computation relative to the Moon.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      order   the order of the computation
	* @param      tolMoon the tolerance [rad] for the Moon
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraTargetToMoon( long path, long losSys, long coord, long order, double tolMoon ) throws CfiError;
	/**
	* Additional target output computation in Earth fixed frame.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      freq    frequency
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraEfTarget( long path, long losSys, long coord, double freq ) throws CfiError;
	/**
	* Additional target output computation for specular reflection.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      freq    frequency
	* @param      toleran the tolerance
	*
	* @return     target additional information
	*
	* @see        TargetExtra
	*/
	public native TargetExtra    extraSpecularReflection( long path, long losSys, long coord, double freq, double toleran ) throws CfiError;
	/**
	* Additional target output computation for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListVector( long path, long losSys ) throws CfiError;
	/**
	* Additional target output computation for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListMain( long path, long losSys ) throws CfiError;
	/**
	* Additional target output computation for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListAux( long path, long losSys ) throws CfiError;
	/**
	* Additional target output computation relative to the Sun for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      tolSun  the tolerance [rad] for the Sun
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListTargetToSun( long path, long losSys, long coord, double tolSun ) throws CfiError;
	/**
	* Additional target output computation relative to the Moon for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      coord   output selector
	* @param      tolMoon the tolerance [rad] for the Moon
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListTargetToMoon( long path, long losSys, long coord, double tolMoon ) throws CfiError;
	/**
	* Additional target output computation in Earth fixed frame for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      freq    frequency
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListEfTarget( long path, long losSys, double freq ) throws CfiError;
	/**
	* Additional target output computation for specular reflection for all targets of a list.
	*
	* @param      path    path type
	* @param      losSys  coordinates system
	* @param      freq    frequency
	* @param      toleran the tolerance
	*
	* @return     target additional information results
	*
	* @see        TargetExtraResultsList
	*/
	public native TargetExtraResultsList    extraListSpecularReflection( long path, long losSys, double freq, double toleran ) throws CfiError;

	/**
	* get satellite id
	*
	* @return     satellite identifier
	* @see        SatId
	*/
	public native SatId satId();

	public native TargetIdData[] getData() throws CfiError;

	/** 
	* equality operator.
	*/
	public native void eq( Target t );
	protected long getId() { return( id ); };

	protected native long getTargetListEnumForWrapper(long method);

	/* Data members: */

	public long numUserTarget;
	public long numLosTarget;
	protected Attitude attitude;
	protected DemId demId;
	protected AtmosId atmosId;
}
