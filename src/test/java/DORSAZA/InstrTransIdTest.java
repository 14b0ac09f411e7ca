/*
 * Checks that InstrTransId returns what each set-up was given, for the angle form, the matrix
 * form, the offset and the file model. It also checks that reading before any set-up or reading
 * the wrong form throws. Time and angle arrays of mismatched length, or an azimuth-elevation
 * definition on opposite axes, must throw as well.
 */
package DORSAZA;

import static org.junit.Assert.*;

import org.junit.Test;

public class InstrTransIdTest {

	@Test
	public void eachSetUpGivesBackWhatItWasGiven() throws Exception {
		InstrTransId instr = new InstrTransId();
		// Two times need two azimuth-elevation pairs, so four values.
		instr.init(new double[] {0, 60}, new double[] {0.1, 1.4, 0.2, 1.5});
		AngleModel a = instr.getAngles();
		assertArrayEquals(new double[] {0, 60}, a.modTimes, 0);
		assertArrayEquals(new double[] {0.1, 1.4, 0.2, 1.5}, a.azEl, 0);

		// One identity tilt matrix, stored flat as nine elements row after row.
		double[][] m = {{1, 0, 0, 0, 1, 0, 0, 0, 1}};
		instr.init(m, new double[] {0});
		assertArrayEquals(m[0], instr.getMatrix().matrices[0], 0);

		instr.setOffset(new double[] {1, 2, 3});
		assertArrayEquals(new double[] {1, 2, 3}, instr.getOffset(), 0);
		AttFileModel f = new AttFileModel();
		instr.setFile(f);
		// assertSame expects setFile to keep the given object itself, not a copy.
		assertSame(f, instr.getFile());
	}

	@Test
	public void wrongKindShortInputOrAxesThrow() throws Exception {
		InstrTransId instr = new InstrTransId();
		try {
			instr.getAngles();
			fail();
		} catch (PointingError e) {
		}
		instr.init(new double[] {0}, new double[] {0, 1.5});
		try {
			instr.getHarmonic();
			fail();
		} catch (PointingError e) {
		}
		try {
			// Two times but only one azimuth-elevation pair.
			instr.init(new double[] {0, 1}, new double[] {0, 1.5});
			fail();
		} catch (PointingError e) {
		}
		try {
			// An axis and its own negative cannot span azimuth and elevation, so the definition
			// must be rejected.
			instr.setAzElDefinition(new AzElDefinition(EnumPointing.XPCFI_X_AXIS, EnumPointing.XPCFI_NEG_X_AXIS, EnumPointing.XPCFI_Z_AXIS));
			fail();
		} catch (PointingError e) {
		}
	}
}
