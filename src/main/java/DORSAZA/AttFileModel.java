/*
 * Groups a file-model code, a validity window, a data type, an inertial frame, a maximum gap and a
 * Vector of AttDataRec records into one value holder.
 */
package DORSAZA;

import java.util.Vector;

/**
 * Java wrapper for ESA CFI C structure AttFileModel
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AttFileModel {

	public AttFileModel() { 
		attData   = new Vector<AttDataRec>();
	}
	
	public AttFileModel(long fileModel_external, double valTime0_external, 
	                    double valTime1_external, long dataType_external,
	                    long inertialFrame_external, double maxGap_external, 
			    Vector<AttDataRec> attData_external) {
		this.fileModel     = fileModel_external; 
		this.valTime0      = valTime0_external; 
		this.valTime1      = valTime1_external; 
		this.dataType      = dataType_external; 
		this.inertialFrame = inertialFrame_external; 
		this.maxGap        = maxGap_external; 
		// The Vector is copied, so adding or removing records on the caller's list has no effect
		// here, but the AttDataRec objects themselves are shared; a null list throws
		// NullPointerException.
		this.attData       = new Vector<AttDataRec>(attData_external);
	}
	
	public long fileModel;
	public double valTime0;
	public double valTime1;
	public long dataType;
	public long inertialFrame;
	public double maxGap;
	public Vector<AttDataRec> attData;
}
