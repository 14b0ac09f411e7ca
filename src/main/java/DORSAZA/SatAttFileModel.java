package DORSAZA;

import java.util.Vector;

/**
	* Data structure for the Satellite Attitude File Model.
	*/

public class SatAttFileModel  {

	public SatAttFileModel() {
		attData             = new Vector<AttDataRec>();
		tmData              = new Vector<StarTracker>();
	}

	public SatAttFileModel( long fileModel, double valTime0, double valTime1,
	                        long dataType, long inertialFrame, double maxGap, Vector<AttDataRec> attData, 
	                        StarTrackerAux auxData, Vector<StarTracker> tmData ) {
		this.fileModel           = fileModel;
		this.valTime0            = valTime0;
		this.valTime1            = valTime1;
		this.dataType            = dataType;
		this.inertialFrame       = inertialFrame;
		this.maxGap              = maxGap;
		this.attData             = new Vector<AttDataRec>(attData);
		this.auxData             = new StarTrackerAux( auxData.starTrId, auxData.aberrCorrection, 
		                                               auxData.strAttRot);
		this.tmData              = new Vector<StarTracker>(tmData);
	}

	/** File model ID */
	public long                          fileModel;

	/** Start of validity time */
	public double                        valTime0;

	/** Stop of validity time */
	public double                        valTime1;

	/** Data type flag */
	public long                          dataType;

	/** Inertial frame */
	public long                          inertialFrame;

	/** Maximum allowed gap to interpolate between records */
	public double                        maxGap;

	/** Attitude data vector	*/
	public Vector<AttDataRec>            attData;

	/** Auxiliar data for quaternions */
	public StarTrackerAux                auxData;

	/** Star tracker data vector */
	public Vector<StarTracker>           tmData;
}
