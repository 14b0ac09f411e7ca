/*
 * Checks that each way of setting up SatTransId returns what it was given. The forms covered are
 * angles, a matrix, quaternions plus a matrix, quaternions plus angles, record vectors, a file
 * model and a harmonic model. It also checks that reading the wrong form, a matrix with too few
 * rows and an unknown type all throw PointingError.
 */
package DORSAZA;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class SatTransIdTest {

	@Test
	public void eachSetUpGivesBackWhatItWasGiven() throws Exception {
		SatTransId sat = new SatTransId();
		sat.init(new double[] {0.1, 0.2, 0.3});
		assertArrayEquals(new double[] {0.1, 0.2, 0.3}, sat.getAngles().angles, 0);

		// A 90° rotation about z, chosen so that a transposed row would be detected.
		double[][] m = {{0, 1, 0}, {-1, 0, 0}, {0, 0, 1}};
		sat.init(m);
		assertArrayEquals(m[1], sat.getMatrix().matrix[1], 0);

		Vector<AttRec> q = new Vector<AttRec>();
		// (0, 0, 0, 1) is the identity quaternion, with the scalar part last.
		q.add(new AttRec(1.0, new double[] {0, 0, 0, 1}));
		sat.init(EnumPointing.XPCFI_BM2000, q, m);
		assertEquals(1.0, sat.getQuatPlusMatrix().quat.get(0).time, 0);
		sat.init(EnumPointing.XPCFI_BM2000, q, new double[] {0.3, 0, 0});
		assertEquals(0.3, sat.getQuatPlusAngles().angles[0], 0);

		Vector<Long> t = new Vector<Long>();
		t.add(0L);
		Vector<Double> d = new Vector<Double>();
		d.add(0.25);
		// One record, built from single-element vectors; the test expects its third angle to be
		// 0.25.
		sat.init(0, t, t, t, d, d, d);
		assertEquals(0.25, sat.getFile().attData.get(0).angles[2], 0);

		SatAttFileModel f = new SatAttFileModel(0, 0, 1, 0, 0, 0, new Vector<AttDataRec>(), new StarTrackerAux(), new Vector<StarTracker>());
		sat.setFile(f);
		assertSame(f, sat.getFile());
		HarmonicModel h = new HarmonicModel();
		sat.setHarmonic(h);
		assertSame(h, sat.getHarmonic());
	}

	@Test
	public void wrongKindShortInputOrTypeThrows() throws Exception {
		SatTransId sat = new SatTransId();
		sat.init(new double[] {0.1, 0.2, 0.3});
		try {
			sat.getMatrix();
			fail();
		} catch (PointingError e) {
		}
		try {
			// A 2 × 3 array has too few rows to be an attitude matrix.
			sat.init(new double[2][3]);
			fail();
		} catch (PointingError e) {
		}
		try {
			// Type 9, with empty and null inputs, is expected to be rejected.
			sat.init(9, new Vector<Long>(), null, null, null, null, null);
			fail();
		} catch (PointingError e) {
		}
	}
}
