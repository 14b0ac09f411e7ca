/*
 * Tests Target's pointing computations against independent WGS84 geometry. Helpers convert
 * geodetic coordinates to Earth-fixed points and back, and measure distances and angles. They also
 * build a Target for one fixed satellite state, 700 km above (30 N, 20 E). Each test calls Target
 * methods and reads the results back through getData and user. Expected values follow from that
 * placement: a straight-down line meets the ellipsoid at ef(LAT, LON, 0).
 */
package DORSAZA;

import static org.junit.Assert.*;

import org.junit.Test;

public class TargetTest {

	/**
	 * A is the WGS84 semi-major axis in metres; E2 is the first eccentricity squared, f(2 - f)
	 * with flattening f = 1/298.257223563.
	 */
	static final double A = 6378137, E2 = (2 - 1 / 298.257223563) / 298.257223563;

	/** Earth-fixed point at geodetic latitude, longitude, altitude over WGS84 */
	static double[] ef(double lat, double lon, double h) {
		// n is the prime vertical radius of curvature; the z term uses n(1 - E2) because the
		// ellipsoid is flattened toward the poles.
		double n = A / Math.sqrt(1 - E2 * Math.sin(lat) * Math.sin(lat));
		return new double[] {(n + h) * Math.cos(lat) * Math.cos(lon), (n + h) * Math.cos(lat) * Math.sin(lon), (n * (1 - E2) + h) * Math.sin(lat)};
	}

	/** geodetic altitude of p over WGS84 */
	static double alt(double[] p) {
		// Starts from the geocentric latitude and refines it by fixed-point iteration, ten rounds
		// in all; the altitude is the distance along the normal beyond n.
		double r = Math.hypot(p[0], p[1]), lat = Math.atan2(p[2], r), n = A;
		for (int i = 0; i < 10; i++) {
			n = A / Math.sqrt(1 - E2 * Math.sin(lat) * Math.sin(lat));
			lat = Math.atan2(p[2] + E2 * n * Math.sin(lat), r);
		}
		return r / Math.cos(lat) - n;
	}

	static double dist(double[] a, double[] b) {
		return Math.sqrt((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1]) + (a[2] - b[2]) * (a[2] - b[2]));
	}

	/** cosine of the angle at o between the lines to a and to b */
	static double cos(double[] o, double[] a, double[] b) {
		double c = 0;
		for (int i = 0; i < 3; i++)
			c += (a[i] - o[i]) * (b[i] - o[i]);
		// If o coincides with a or b, a length is zero and the result is NaN.
		return c / dist(a, o) / dist(b, o);
	}

	/** a point on the geodetic normal above p */
	static double[] up(double[] p) {
		// Adds (x, y, z/(1-E2)), the ellipsoid's gradient direction, to p; this lies exactly on
		// the geodetic normal only when p is on the surface, which is where the tests use it.
		return new double[] {2 * p[0], 2 * p[1], p[2] + p[2] / (1 - E2)};
	}

	static final double LAT = Math.toRadians(30), LON = Math.toRadians(20), H = 700e3;
	static final double[] SAT = ef(LAT, LON, H), VEL = {-4000, -3000, 5500};

	/** a Target on the local normal pointing attitude of a satellite 700 km over (30 N, 20 E) */
	static Target target(double time) throws CfiError {
		SatNomTransId nom = new SatNomTransId();
		nom.init(EnumPointing.XPCFI_AOCS_LNP);
		SatTransId sat = new SatTransId();
		sat.init(new double[] {0, 0, 0});
		Attitude att = new Attitude(new TimeCorrelation(), nom, sat, new InstrTransId());
		// The state is Earth-fixed, with position SAT, velocity VEL and zero acceleration; the
		// attitude is computed before the Target is built from it.
		att.compute(new ModelId(), new StateVector(time, new Coord(EnumPointing.XPCFI_EF, EnumPointing.XPCFI_DER_1ST, SAT, VEL, new double[3])), EnumPointing.XPCFI_SAT_ATT);
		return new Target(att, new DemId(), new AtmosId());
	}

	static TargetData user(Target t, int i) throws CfiError {
		// Reads the i-th user result of the first data entry.
		return t.getData()[0].user.get(i);
	}

	@Test
	public void lineOfSightMeetsTheEarth() throws Exception {
		Target t = target(9000.8);
		SatId sat = new SatId(EnumPointing.XPCFI_SAT_GENERIC);
		t.targetInter(sat, 0, EnumPointing.XPCFI_USER_TARGET_TYPE, 0, 0, 0, 0, 0, 0, 0);
		TargetIdData d = t.getData()[0];
		assertEquals(1, t.numLosTarget);
		// With local normal pointing and zero angles the line goes straight down, so the range
		// equals H, 700000 m, and the hit is the surface point below.
		assertEquals(H, d.los.get(0).range.p, 1e-3);
		assertArrayEquals(ef(LAT, LON, 0), d.los.get(0).tarVector.pos, 1e-3);
		assertEquals(1, d.earthCrossed);
		assertEquals(EnumPointing.XPCFI_SAT_GENERIC, t.satId().satId);

		t.multiTargetInter(sat, 0, 0, 0, Math.PI / 2, 2, new double[] {0, 10e3}, 0, 0, 0, 0);
		assertEquals(2, t.numUserTarget);
		// Both targets lie on the same line, so the one 10 km up is 690000 m away.
		assertEquals(H - 10e3, user(t, 1).range.p, 1e-3);

		AzimuthElevationList dirs = new AzimuthElevationList(new AzimuthElevation[] {new AzimuthElevation(0, 1.2, 0, 0), new AzimuthElevation(0, 0, 0, 0)});
		TargetOutput out = t.targetListInter(sat, 0, 0, new InstrumentData(EnumPointing.XPCFI_AZ_EL_LIST, dirs, new AzimuthElevationStrip(), new AzimuthElevationGrid(), 0), 0);
		// The first listed direction meets the Earth and the second does not; there is one data
		// entry per direction.
		assertArrayEquals(new long[] {1, 0}, out.numLosTarget);
		assertEquals(2, t.getData().length);

		try {
			t.multiTargetInter(sat, 0, 0, 0, 0, 1, new double[] {0}, 0, 0, 0, 0);
			fail();
		} catch (PointingError e) {
			// The failed call still clears the count of 2 left by the earlier call.
			assertEquals(0, t.numUserTarget);
		}
		try {
			new Target(new Attitude(), new DemId(), new AtmosId()).targetInter(sat, 0, 0, 0, 0, 0, 0, 0, 0, 0);
			fail();
		} catch (PointingError e) {
		}
	}

	@Test
	public void rangeTimeAndDopplerTargets() throws Exception {
		Target t = target(9000.8);
		t.targetRange(new SatId(), 0, 800e3, 0.5, 0, 0, 0);
		assertEquals(800e3, user(t, 0).range.p, 1e-3);
		assertEquals(0, alt(user(t, 0).tarVector.pos), 1e-3);

		// H / c is about 2.335 ms, the light time to the surface straight below, so the tangent
		// altitude is zero.
		t.targetTravelTime(new SatId(), 0, 0, Math.PI / 2, H / 299792458.0, 0, 0, 0, 0, 0);
		assertEquals(0, user(t, 0).zTan.p, 1e-3);

		t.targetRangeRate(new SatId(), 0, 800e3, -1000, 0, 0, 0);
		double[] u = user(t, 0).satTarVector.pos;
		// For a point fixed in the Earth frame, the range rate is minus the satellite velocity
		// along u, so -1000 m/s gives VEL·u = 1000.
		assertEquals(1000, VEL[0] * u[0] + VEL[1] * u[1] + VEL[2] * u[2], 1e-3);
		assertEquals(800e3, user(t, 0).range.p, 1e-3);

		t.targetIncidenceAngle(new SatId(), 0, 0, 0, 0.5, 0);
		double[] p = user(t, 0).tarVector.pos;
		// The incidence angle is measured at the target, between the line to the satellite and the
		// local normal.
		assertEquals(0.5, Math.acos(cos(p, SAT, up(p))), 1e-6);
	}

	@Test
	public void reflectedTarget() throws Exception {
		Target t = target(9000.8);
		t.targetReflected(new SatId(), 0, 0.5, 1.2, 0, 0, new double[] {1e9});
		double[] p = user(t, 0).tarVector.pos, q = user(t, 1).tarVector.pos;
		assertEquals(0, alt(p), 1e-3);
		// Equal cosines mean the satellite and the reflected point q make the same angle with the
		// normal at p.
		assertEquals(cos(p, SAT, up(p)), cos(p, q, up(p)), 1e-9);
		// Sending along the same direction for the light time to p must land back on p.
		t.targetTravelTime(new SatId(), 0, 0.5, 1.2, dist(p, SAT) / 299792458.0, 0, 0, 0, 0, 0);
		assertArrayEquals(p, user(t, 0).tarVector.pos, 1e-3);
	}

	/** the target is the lowest point of its line of sight */
	static void assertTangent(Target t) throws CfiError {
		TargetData d = user(t, 0);
		double[] p = d.tarVector.pos, u = d.satTarVector.pos;
		assertEquals(alt(p), d.zTan.p, 1e-3);
		// Points 1e3 times u before and after the target must both be higher, so the target is the
		// lowest point of the line.
		for (int k = -1; k <= 1; k += 2)
			assertTrue(alt(new double[] {p[0] + k * 1e3 * u[0], p[1] + k * 1e3 * u[1], p[2] + k * 1e3 * u[2]}) > d.zTan.p);
	}

	@Test
	public void tangentStarSunAndMoonTargets() throws Exception {
		Target t = target(9000.8);
		t.targetTangent(new SatId(), 0, 0.3, 0.2, 0, 0, 0, 0);
		assertTangent(t);
		// An earthCrossed value of 0 means this line passes above the surface.
		assertEquals(0, t.getData()[0].earthCrossed);
		t.targetAltitude(new SatId(), 0, 30e3, 1.0, 0, 0, 0);
		assertEquals(30e3, user(t, 0).zTan.p, 1);
		assertTangent(t);
		t.targetStar(new SatId(), 0, 1.0, 0.01 - Math.PI / 2, 0, 0, 0, 0);
		assertTangent(t);
		t.targetTangentSun(new SatId(), 0, 0, 0);
		assertTangent(t);
		t.targetTangentMoon(new SatId(), 0, 0, 0);
		assertTangent(t);
	}

	@Test
	public void givenPointTargets() throws Exception {
		Target t = target(9000.8);
		double[] station = ef(LAT + 0.02, LON + 0.01, 100);
		// Longitude is passed before latitude here, the reverse of the order ef takes.
		t.targetStation(new SatId(), 1, LON + 0.01, LAT + 0.02, 100, 0.1);
		assertArrayEquals(station, user(t, 0).tarVector.pos, 1e-3);
		assertEquals(dist(station, SAT), user(t, 0).range.p, 1e-3);
		try {
			// A station 1 rad further east is rejected with a PointingError.
			t.targetStation(new SatId(), 1, LON + 1, LAT, 0, 0.1);
			fail();
		} catch (PointingError e) {
		}
		double[] v = {1, 2, 3};
		t.targetGeneric(new SatId(), 1, SAT, v, new double[3]);
		// The velocity given to targetGeneric comes back unchanged as the target velocity.
		assertArrayEquals(v, user(t, 0).tarVector.vel, 1e-6);
	}
}
