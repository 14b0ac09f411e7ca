/*
 * Checks that each way of setting up SatNomTransId gives back what it was given. The ways covered
 * are the AOCS law alone, the law with polynomial coefficients, harmonic series, vectors of
 * records, and an attitude file read through a time correlation within a validity window. It also
 * checks that reading the wrong form, an unknown mode and a missing file throw PointingError, with
 * codes and messages that name the failure.
 */
package DORSAZA;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class SatNomTransIdTest {

	/**
	 * Builds a Vector from varargs so the expected values can be written inline.
	 */
	static <T> Vector<T> vec(T... v) {
		return new Vector<T>(Arrays.asList(v));
	}

	@Test
	public void eachSetUpGivesBackWhatItWasGiven() throws Exception {
		SatNomTransId nom = new SatNomTransId();
		nom.init(EnumPointing.XPCFI_AOCS_YSM);
		assertEquals(EnumPointing.XPCFI_AOCS_YSM, nom.getAOCS());
		nom.setAOCS(EnumPointing.XPCFI_AOCS_LNP);
		assertEquals(EnumPointing.XPCFI_AOCS_LNP, nom.getAOCS());

		nom.init(EnumPointing.XPCFI_AOCS_GPM, vec(0.1, 0.2, 0.3));
		ParamModel p = nom.getParam();
		assertEquals(EnumPointing.XPCFI_AOCS_GPM, p.type);
		assertEquals(vec(0.1, 0.2, 0.3), p.aocsMod);

		HarmonicModel h = new HarmonicModel(6000., new double[] {0.1, 0.2, 0.3}, new double[0], new double[0]);
		nom.setHarmonic(h);
		assertArrayEquals(h.roll, nom.getHarmonic().roll, 0);

		// Seconds of 86400 and 172800 are expected to become record times of 1.0 and 2.0 days. The
		// second record's angles come from the second entries of the last three vectors. A single
		// 0.1 rad angle gives a quaternion scalar of cos(0.1/2) = cos(0.05).
		nom.init(0, vec(86400L, 172800L), vec(1L, 1L), vec(0L, 0L), vec(0.0, 0.0), vec(0.5, 0.5), vec(0.1, 0.2));
		AttFileModel f = nom.getFile();
		assertEquals(2, f.attData.size());
		assertEquals(1.0, f.valTime0, 0);
		assertEquals(2.0, f.attData.get(1).time, 0);
		assertArrayEquals(new double[] {0.0, 0.5, 0.2}, f.attData.get(1).angles, 0);
		assertEquals(Math.cos(0.05), f.attData.get(0).quaternion[3], 1e-12);

		File data = File.createTempFile("nominal", ".txt");
		data.deleteOnExit();
		// Records lie at 0, 1 and 10 days. A window from 0 to 5 keeps the first two, and valTime1
		// must be 5.
		Files.writeString(data.toPath(), "# time az el tilt\n0 0 1.5 0.1\n86400 0 1.5 0.2\n864000 0 1.5 0.3\n");
		nom.init(new TimeCorrelation(), vec(data.getPath()), EnumPointing.XPCFI_SAT_NOMINAL_ATT, EnumPointing.XPCFI_EF, 0., 5.);
		f = nom.getFile();
		assertEquals(2, f.attData.size());
		assertEquals(5.0, f.valTime1, 0);
		assertEquals(EnumPointing.XPCFI_EF, f.inertialFrame);
	}

	@Test
	public void wrongKindOrTypeThrowsAndNamesTheFailure() throws Exception {
		SatNomTransId nom = new SatNomTransId();
		nom.init(EnumPointing.XPCFI_AOCS_GPM);
		try {
			nom.getParam();
			fail();
		} catch (PointingError e) {
		}
		try {
			// 17 is not a known mode. The first code must be 2, and the message must name both the
			// class and the value.
			nom.init(17);
			fail();
		} catch (PointingError e) {
			Vector<Long> codes = e.getCodes(new Vector<Long>());
			Vector<String> msg = e.getMsg(new Vector<String>());
			assertEquals(Long.valueOf(2), codes.get(0));
			assertTrue(msg.get(0), msg.get(0).contains("SatNomTransId: unknown mode") && msg.get(0).contains("17"));
		}
		try {
			// The error message must name the file that could not be read.
			nom.init(new TimeCorrelation(), vec("/no/such/file"), 1, 7, 0., 1.);
			fail();
		} catch (PointingError e) {
			assertTrue(e.getMessage().contains("/no/such/file"));
		}
	}
}
