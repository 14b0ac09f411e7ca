/*
 * Public mutable holder of one long deriv and three doubles p, pd and p2d, all zero by default.
 */
package DORSAZA;

public class ParDer {

	public ParDer() {
		deriv = 0;
		p     = 0.;
		pd    = 0.;
		p2d   = 0.;
	}

	public ParDer(long deriv, double p, double pd, double p2d) {
		this.deriv = deriv;
		this.p     = p;
		this.pd    = pd;
		this.p2d   = p2d;
	}

	public long     deriv;
	public double   p;
	public double   pd;
	public double   p2d;

}
