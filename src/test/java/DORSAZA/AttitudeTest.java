/*
 * Checks the Attitude frame chain against closed-form numbers for a satellite in a circular orbit.
 * The nominal frame uses geocentric pointing, the satellite frame adds a roll, and the instrument
 * frame adds a tilt. The tests check the axes, the angular rate and a changeFrame round trip. They
 * also check that setData and userSet replace the stored attitude, and that models from
 * attitudeDefine are accepted only up to the deepest frame they define.
 */
package DORSAZA;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class AttitudeTest {

	/** a satellite at 7000 km in a circular orbit, inertial frame */
	static final double[] R = {4000e3, 5000e3, Math.sqrt(7000e3 * 7000e3 - 41e12)};
	/**
	 * The circular orbital speed sqrt(mu / r) ≈ 7546 m/s, with mu the Earth's gravitational
	 * parameter in m³/s².
	 */
	static final double V = Math.sqrt(3.986004418e14 / 7000e3);

	static StateVector state() {
		// (-5, 4, 0) · (4000e3, 5000e3, z) = 0, so the velocity is perpendicular to R and the
		// angular rate is V / 7000e3 ≈ 1.078e-3 rad/s.
		double[] v = {-V * 5 / Math.sqrt(41), V * 4 / Math.sqrt(41), 0};
		return new StateVector(8000.25, new Coord(EnumPointing.XPCFI_BM2000, EnumPointing.XPCFI_DER_1ST, R, v, new double[3]));
	}

	static double angle(double[] a, double[] b) {
		// Expects unit vectors. Math.min clamps a dot product that rounds just above 1, which
		// would otherwise make acos return NaN.
		return Math.acos(Math.min(1, a[0] * b[0] + a[1] * b[1] + a[2] * b[2]));
	}

	/**
	 * An elevation of π/2 − tilt puts the instrument z axis tilt rad away from the satellite z
	 * axis, which the first test checks.
	 */
	static Attitude attitude(double roll, double tilt) throws CfiError {
		SatNomTransId nom = new SatNomTransId();
		nom.init(EnumPointing.XPCFI_AOCS_GPM);
		SatTransId sat = new SatTransId();
		sat.init(new double[] {roll, 0, 0});
		InstrTransId instr = new InstrTransId();
		instr.init(new double[] {0}, new double[] {0, Math.PI / 2 - tilt});
		return new Attitude(new TimeCorrelation(), nom, sat, instr);
	}

	@Test
	public void framesChainUpToTheFrameAsked() throws Exception {
		Attitude att = attitude(0.2, 0.1);
		att.compute(new ModelId(), state(), EnumPointing.XPCFI_SAT_NOMINAL_ATT);
		CsTra nom = att.getData().satMat;
		// Under geocentric pointing the nominal z row must equal −R/|R|, the direction towards the
		// Earth's centre.
		for (int i = 0; i < 3; i++)
			assertEquals(-R[i] / 7000e3, nom.m[2][i], 1e-12);
		double[] w = nom.v;
		assertEquals(V / 7000e3, Math.sqrt(w[0] * w[0] + w[1] * w[1] + w[2] * w[2]), 1e-8);

		att.compute(new ModelId(), state(), EnumPointing.XPCFI_SAT_ATT);
		double[][] sat = att.getData().satMat.m;
		// A roll turns z by the roll angle and leaves x in place. x gets the looser 1e-7 tolerance
		// because acos near 1 magnifies rounding: an error of 1e-16 in the dot product already
		// gives about 1.5e-8 rad.
		assertEquals(0.2, angle(nom.m[2], sat[2]), 1e-9);
		assertEquals(0, angle(nom.m[0], sat[0]), 1e-7);

		att.compute(new ModelId(), state(), EnumPointing.XPCFI_INSTR_ATT);
		AttitudeData d = att.getData();
		assertEquals(0.1, angle(sat[2], d.satMat.m[2]), 1e-9);
		assertEquals(EnumPointing.XPCFI_EF, d.attitudeEF.refi);
		assertEquals(EnumPointing.XPCFI_INSTR_ATT, d.targetFrame);

		// |pos|² = 1 + 4 + 9 = 14. A frame change is a rotation, so the norm must survive it, and
		// going back must restore pos and vel.
		Coord c = new Coord(0, 0, new double[] {1, 2, 3}, new double[] {4, 5, 6}, new double[3]);
		Coord there = att.changeFrame(new SatId(), new ModelId(), 0, 0, 0, EnumPointing.XPCFI_SAT_NOMINAL_ATT, EnumPointing.XPCFI_INSTR_ATT, state(), c);
		Coord back = att.changeFrame(new SatId(), new ModelId(), 0, 0, 0, EnumPointing.XPCFI_INSTR_ATT, EnumPointing.XPCFI_SAT_NOMINAL_ATT, state(), there);
		assertEquals(14, there.pos[0] * there.pos[0] + there.pos[1] * there.pos[1] + there.pos[2] * there.pos[2], 1e-9);
		assertArrayEquals(c.pos, back.pos, 1e-12);
		assertArrayEquals(c.vel, back.vel, 1e-12);
	}

	@Test
	public void setDataAndUserSetReplaceTheAttitude() throws Exception {
		Attitude att = attitude(0, 0);
		att.compute(new ModelId(), state(), EnumPointing.XPCFI_SAT_ATT);
		AttitudeData d = att.getData();
		Attitude other = new Attitude();
		other.setData(d);
		assertArrayEquals(d.attitudeEF.m[1], other.getData().attitudeEF.m[1], 0);
		// The satMat of a default AttitudeData has a zero row 2, so comparing against zeros shows
		// that setData replaced the matrix.
		other.setData(new AttitudeData(d.model, d.satVector, d.sourceFrame, d.targetFrame, new AttitudeData().satMat, d.offset, d.attitudeEF));
		assertArrayEquals(new double[3], other.getData().satMat.m[2], 0);

		double[][] id = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
		// The identity attitude matrix with zero derivative matrices and an angular rate of 0.001
		// rad/s about y.
		other.userSet(new ModelId(), state(), EnumPointing.XPCFI_SAT_ATT, id, new double[3][3], new double[3][3], new double[] {0, 0.001, 0});
		d = other.getData();
		assertArrayEquals(id[2], d.satMat.m[2], 0);
		assertEquals(0.001, d.satMat.v[1], 0);
		// With the identity attitude, the z rate seen in the Earth-fixed frame is expected to be
		// the Earth's rotation rate with the opposite sign.
		assertEquals(-7.2921151467e-5, d.attitudeEF.v[2], 1e-9);
	}

	@Test
	public void attitudeDefineGivesModelsThatComputeAccepts() throws Exception {
		// A nominal law plus satellite angles and no instrument, so the deepest model given makes
		// the type SAT_ATT.
		AttitudeDef def = PointingFunc.attitudeDefine(new AttitudeDefinitionData(EnumPointing.XPCFI_AOCS_GPM, new double[] {0.2, 0, 0}, null));
		assertEquals(EnumPointing.XPCFI_SAT_ATT, def.type);
		Attitude att = new Attitude(new TimeCorrelation(), def.satNomTransId, def.satTransId, def.instrTransId);
		att.compute(new ModelId(), state(), def.type);
		assertEquals(0.2, angle(att.getData().satMat.m[2], unit(R, -1)), 1e-9);
		try {
			// No instrument model exists, so asking for the instrument frame must fail, and the
			// second code must be 1.
			att.compute(new ModelId(), state(), EnumPointing.XPCFI_INSTR_ATT);
			fail();
		} catch (PointingError e) {
			assertEquals(Long.valueOf(1), e.getCodes(new Vector<Long>()).get(1));
		}
		try {
			// A frame code of 9 is expected to be rejected.
			att.compute(new ModelId(), state(), 9);
			fail();
		} catch (PointingError e) {
		}
	}

	/**
	 * Scales a to length |k|, with k = −1 flipping it (−R gives the nadir direction); a zero
	 * vector gives NaN components.
	 */
	static double[] unit(double[] a, double k) {
		double n = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
		return new double[] {k * a[0] / n, k * a[1] / n, k * a[2] / n};
	}
}
