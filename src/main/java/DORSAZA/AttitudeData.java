/*
 * Bundles an attitude result: a model code, a satellite state vector, source and target frame
 * codes, two CsTra transforms and a three-element offset. The default constructor allocates empty
 * parts, and the full one copies each part from its arguments.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AttitudeData
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AttitudeData {

	public AttitudeData() {
		this.satVector = new StateVector();
		this.satMat = new CsTra();
		this.offset = new double[3];
		this.attitudeEF = new CsTra();
	}

	public AttitudeData(long model_external, StateVector satVector_external,
			    long sourceFrame_external, long targetFrame_external, 
			    CsTra satMat_external, double offset_external[],
			    CsTra attitudeEF_external){
		this.model = model_external;
		// A new StateVector is built from the argument's time and coord instead of keeping a
		// reference to the argument itself.
		this.satVector = new StateVector(satVector_external.time,
					   satVector_external.coord);
		this.sourceFrame = sourceFrame_external;
		this.targetFrame = targetFrame_external;
		// Passing every field through the CsTra constructor gives this object its own arrays and
		// AzElDefinition, since that constructor clones them; a null argument throws
		// NullPointerException.
		this.satMat = new CsTra(satMat_external.azelFlag, 
				        satMat_external.azelDef, 
					satMat_external.refi, satMat_external.reff, 
					satMat_external.ambFlag, satMat_external.deriv, 
					satMat_external.v, satMat_external.vd, 
					satMat_external.v2d, satMat_external.m, 
					satMat_external.md, satMat_external.m2d);
		this.offset = offset_external.clone();
		this.attitudeEF = new CsTra(attitudeEF_external.azelFlag, 
				            attitudeEF_external.azelDef, 
					    attitudeEF_external.refi, attitudeEF_external.reff, 
					    attitudeEF_external.ambFlag, attitudeEF_external.deriv, 
					    attitudeEF_external.v, attitudeEF_external.vd, 
					    attitudeEF_external.v2d, attitudeEF_external.m, 
					    attitudeEF_external.md, attitudeEF_external.m2d);
	}
		
	public long model;
	public StateVector satVector;
	public long sourceFrame;
	public long targetFrame;
	public CsTra satMat;
	public double offset[];
	public CsTra attitudeEF;

}
