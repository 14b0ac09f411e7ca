/*
 * Groups a target number, three Coord vectors and three ParDer values; the full constructor
 * rebuilds each nested object, so the new instance holds its own Coord and ParDer objects.
 */
package DORSAZA;

public class TargetData {

	public TargetData() {
		targetNumber = 0;
		tarVector    = new Coord();
		zTan         = new ParDer();
		range        = new ParDer();
		time         = new ParDer();
		tarSatVector = new Coord();
		satTarVector = new Coord();
	}

	public TargetData(long targetNumber, Coord tarVector, ParDer zTan, ParDer range, ParDer time, Coord tarSatVector, Coord satTarVector) {
		this.targetNumber = targetNumber;
		// Every argument is dereferenced, so a null Coord or ParDer throws NullPointerException;
		// the ParDer copies are fully independent because ParDer holds only primitives.
		this.tarVector = new Coord(tarVector.cs,tarVector.deriv,tarVector.pos,tarVector.vel,tarVector.acc);
		this.zTan          = new ParDer(zTan.deriv, zTan.p, zTan.pd, zTan.p2d);
		this.range         = new ParDer(range.deriv, range.p, range.pd, range.p2d);
		this.time          = new ParDer(time.deriv, time.p, time.pd, time.p2d);
		this.tarSatVector = new Coord(tarSatVector.cs,tarSatVector.deriv,tarSatVector.pos,tarSatVector.vel,tarSatVector.acc);
		this.satTarVector = new Coord(satTarVector.cs,satTarVector.deriv,satTarVector.pos,satTarVector.vel,satTarVector.acc);
	};

	public long     targetNumber;
	public Coord    tarVector;
	public ParDer   zTan;
	public ParDer   range;
	public ParDer   time;
	public Coord    tarSatVector;
	public Coord    satTarVector;
}
