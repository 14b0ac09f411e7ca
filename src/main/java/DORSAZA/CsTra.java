/*
 * Holds a coordinate transformation record: flags, an AzElDefinition, frame codes refi and reff, a
 * deriv code, three length-3 arrays and three 3-by-3 arrays. The full constructor deep-copies
 * every array and the definition.
 */
package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure CsTra
 * class methods.<BR>
 *
 * @see CfiId
 */
public class CsTra {

	/**
	 * refi, reff, ambFlag and deriv are not set here, so they keep the Java defaults of 0 and
	 * false.
	 */
	public CsTra(){ 
		azelFlag	=	false;
		azelDef	=	new AzElDefinition();
		v		=	new double[3];
		vd		=	new double[3];
		v2d		=	new double[3];
		m		=	new double[3][3];
		md		=	new double[3][3];
		m2d		=	new double[3][3];
	
	}

	public CsTra(boolean azelFlag_external, AzElDefinition azelDef_external, 
		     long refi_external, long reff_external, 
		     boolean ambFlag_external, long deriv_external, 
		     double v_external[], double vd_external[], 
		     double v2d_external[], double m_external[][], 
		     double md_external[][], double m2d_external[][])
	{
		this.azelFlag = azelFlag_external;
		this.azelDef = new AzElDefinition (azelDef_external.az0Axis, 
						   azelDef_external.az90Axis, 
						   azelDef_external.el90Axis); 
		this.refi = refi_external;
		this.reff = reff_external;
		this.ambFlag = ambFlag_external;
		this.deriv = deriv_external;
		this.v = v_external.clone();
		this.vd = vd_external.clone();
		this.v2d = v2d_external.clone();
		// Each row is cloned separately because clone on a two-dimensional array copies only the
		// outer array and would leave the rows shared with the caller.
		this.m = java.util.Arrays.stream(m_external).map(double[]::clone).toArray(double[][]::new);
		this.md = java.util.Arrays.stream(md_external).map(double[]::clone).toArray(double[][]::new);
		this.m2d = java.util.Arrays.stream(m2d_external).map(double[]::clone).toArray(double[][]::new);
	}

	public boolean azelFlag; 
	public AzElDefinition azelDef;
	public long refi;
	public long reff;
	public boolean ambFlag;
	public long deriv; 
	public double v[];
	public double vd[];
	public double v2d[];
	public double m[][];
	public double md[][];
	public double m2d[][];
}
