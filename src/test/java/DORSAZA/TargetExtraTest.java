/*
 * Checks the extra outputs of Target against geometry built with the TargetTest helpers. Main and
 * auxiliary results of a single target are compared with known latitude, longitude and distances.
 * Sun elevation is checked at local noon and midnight. A specular reflection point must satisfy
 * equal angles and a vertical bisector. List results from an azimuth-elevation strip are checked
 * as well. Each extra reads results held by the Target from the last target call, so asking for a
 * target type the last call did not produce, or calling an extra before any target call, must
 * throw.
 */
package DORSAZA;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class TargetExtraTest {

	/**
	 * One generic satellite id, shared by every target call.
	 */
	static final SatId SAT = new SatId(EnumPointing.XPCFI_SAT_GENERIC);

	@Test
	public void extrasOfATarget() throws Exception {
		Target t = TargetTest.target(9000.8);
		t.targetInter(SAT, 0, EnumPointing.XPCFI_USER_TARGET_TYPE, 0, 0, 0, 0, 0, 0, 0);
		// Index 0 and index 1 must give the target's latitude and longitude, and index 4 about
		// π/2.
		double[] main = t.extraMain(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF, EnumPointing.XPCFI_TARG_EXTRA_MAIN_ALL).result;
		assertEquals(TargetTest.LAT, main[0], 1e-9);
		assertEquals(TargetTest.LON, main[1], 1e-9);
		assertEquals(Math.PI / 2, main[4], 1e-6);
		double[] geo = t.extraMain(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF, EnumPointing.XPCFI_TARG_EXTRA_MAIN_GEO).result;
		// With the GEO selection, index 4 is expected to be 0.
		assertEquals(0, geo[4], 0);

		double[] p = TargetTest.ef(TargetTest.LAT + 0.02, TargetTest.LON + 0.01, 0);
		// The station is given longitude first, then latitude, 0.01 and 0.02 rad away from the
		// known point.
		t.targetStation(SAT, 0, TargetTest.LON + 0.01, TargetTest.LAT + 0.02, 0, 0);
		double[] aux = t.extraAux(EnumPointing.XPCFI_USER_TARGET_TYPE, EnumPointing.XPCFI_EF, EnumPointing.XPCFI_TARG_EXTRA_AUX_ALL).result;
		double[] o = new double[3];
		// aux[5] is expected to be the arc length: |p| times the angle at the Earth's centre
		// between the point and the satellite. aux[0] and aux[7] must then be its two orthogonal
		// parts within 0.1%.
		assertEquals(TargetTest.dist(p, o) * Math.acos(TargetTest.cos(o, p, TargetTest.SAT)), aux[5], 1e-3);
		assertEquals(aux[5] * aux[5], aux[0] * aux[0] + aux[7] * aux[7], 1e-3 * aux[5] * aux[5]);
		try {
			// targetStation replaced the earlier line-of-sight results, so asking for a
			// line-of-sight extra must throw.
			t.extraMain(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF, EnumPointing.XPCFI_TARG_EXTRA_MAIN_ALL);
			fail();
		} catch (PointingError e) {
		}

		// The time in days when the Sun is at local noon over LON: 12 h minus the longitude in
		// hours (degrees / 15), divided by 24.
		double noon = 9000 + (12 - Math.toDegrees(TargetTest.LON) / 15) / 24;
		for (int k = 0; k < 2; k++) {
			Target at = TargetTest.target(noon + k * 0.5);
			at.targetInter(SAT, 0, EnumPointing.XPCFI_USER_TARGET_TYPE, 0, 0, 0, 0, 0, 0, 0);
			double el = at.extraTargetToSun(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF, 0, 0, 0).result[1];
			// At noon (k = 0) the Sun must be more than 0.5 rad above the horizon; half a day
			// later it must be more than 0.5 rad below.
			assertTrue(k == 0 ? el > 0.5 : el < -0.5);
		}
		try {
			// A Target with no target computed yet has no results, so any extra throws.
			new Target(new Attitude(), new DemId(), new AtmosId()).extraVector(0, EnumPointing.XPCFI_EF, 0);
			fail();
		} catch (PointingError e) {
		}
	}

	@Test
	public void specularReflectionPoint() throws Exception {
		Target t = TargetTest.target(9000.8);
		// A point 20200 km up, far from the satellite, so the reflection point lies between their
		// footprints.
		double[] s = TargetTest.SAT, high = TargetTest.ef(TargetTest.LAT - 0.1, TargetTest.LON + 0.5, 20200e3), b = new double[3];
		t.targetGeneric(SAT, 0, high, new double[3], new double[3]);
		double[] r = t.extraSpecularReflection(EnumPointing.XPCFI_USER_TARGET_TYPE, EnumPointing.XPCFI_EF, 0, 0, 0).result, q = Arrays.copyOf(r, 3);
		assertArrayEquals(TargetTest.ef(r[3], r[4], 0), q, 1e-3);
		// Equal angles from the local vertical towards the satellite and towards the high point;
		// r[5] must be that angle.
		assertEquals(TargetTest.cos(q, s, TargetTest.up(q)), TargetTest.cos(q, high, TargetTest.up(q)), 1e-9);
		assertEquals(Math.acos(TargetTest.cos(q, s, TargetTest.up(q))), r[5], 1e-9);
		for (int i = 0; i < 3; i++)
			b[i] = q[i] + (s[i] - q[i]) / TargetTest.dist(s, q) + (high[i] - q[i]) / TargetTest.dist(high, q);
		assertEquals(1, TargetTest.cos(q, b, TargetTest.up(q)), 1e-12);

		t.targetInter(SAT, 0, EnumPointing.XPCFI_USER_TARGET_TYPE, 0, 0, 0, 0, 0, 0, 0);
		// For the line-of-sight target, the reflection point must coincide with the target on the
		// surface.
		r = t.extraSpecularReflection(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF, 0, 0, 0).result;
		assertArrayEquals(TargetTest.ef(TargetTest.LAT, TargetTest.LON, 0), Arrays.copyOf(r, 3), 1e-3);
	}

	@Test
	public void extrasOfATargetList() throws Exception {
		Target t = TargetTest.target(9000.8);
		// Elevations from 1.2 to 1.4 rad in steps of 0.1 give three targets (1.2, 1.3, 1.4) at
		// azimuth 0.3.
		AzimuthElevationStrip strip = new AzimuthElevationStrip(0.3, 1.2, 1.4, 0.1);
		t.targetListInter(SAT, 0, 0, new InstrumentData(EnumPointing.XPCFI_AZ_EL_STRIP, new AzimuthElevationList(new AzimuthElevation[0]), strip, new AzimuthElevationGrid(), 0), 0);
		TargetExtraResults[] r = t.extraListMain(EnumPointing.XPCFI_LOS_TARGET_TYPE, EnumPointing.XPCFI_EF).extraResults;
		assertEquals(3, r.length);
		for (int i = 0; i < 3; i++) {
			TargetListInputInfo in = r[i].targetInputInfo.targetListInputInfo;
			assertEquals(i, in.elevationIdx);
			assertEquals(1.2 + 0.1 * i, in.elevation, 1e-12);
			assertEquals(0, r[i].status);
			// results[8] must hold the elevation and results[7] the azimuth of each strip target.
			assertEquals(in.elevation, r[i].results[8], 1e-9);
			assertEquals(0.3, r[i].results[7], 1e-9);
		}
		// Copying an empty result must keep results null rather than create an array.
		assertNull(new TargetExtraResults(new TargetExtraResults()).results);
		t.targetStation(SAT, 0, TargetTest.LON, TargetTest.LAT, 0, 0);
		try {
			// targetStation replaced the list results, so list extras must throw.
			t.extraListVector(EnumPointing.XPCFI_USER_TARGET_TYPE, EnumPointing.XPCFI_EF);
			fail();
		} catch (PointingError e) {
		}
	}
}
