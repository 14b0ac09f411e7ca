/*
 * Runs the pointing library end to end. It sets up a yaw-steering nominal attitude, a small roll
 * and pitch of the satellite and a fixed instrument direction, then computes the instrument
 * attitude for one Earth-fixed satellite state. Next it generates a DEM from the WGS84 ellipsoid
 * and writes a three-level atmosphere file in a temporary directory. Last, it intersects the
 * instrument line of sight with the Earth. The order matters: compute runs before the Attitude
 * goes to Target, and the DEM files must exist before DemId.init reads dem.conf from the same
 * directory.
 */
import DORSAZA.*;

import java.io.File;
import java.nio.file.Files;

/**
 * A caller's use of the library: attitude models, the attitude of a satellite state, a Target with
 * a DEM and an atmosphere, and a line-of-sight target.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		SatNomTransId nominal = new SatNomTransId();
		nominal.init(EnumPointing.XPCFI_AOCS_YSM);
		SatTransId satellite = new SatTransId();
		satellite.init(new double[] {0.01, -0.005, 0});		// roll, pitch, yaw [rad]
		InstrTransId instrument = new InstrTransId();
		// One time sample, 0, with azimuth 0 and elevation 80°, which is about 1.396 rad.
		instrument.init(new double[] {0}, new double[] {0, Math.toRadians(80)});	// azimuth, elevation

		// a satellite 700 km over (40 N, 10 E), Earth-fixed, flying north-east at 7.5 km/s
		double lat = Math.toRadians(40), lon = Math.toRadians(10), r = 6378137 + 700e3;
		// Converts on a sphere of radius r = 6378137 + 700000 = 7078137 m, not with geodetic
		// formulas, so the height above the ellipsoid is only roughly 700 km.
		double[] pos = {r * Math.cos(lat) * Math.cos(lon), r * Math.cos(lat) * Math.sin(lon), r * Math.sin(lat)};
		// Adds 5300 m/s along the local north unit vector (-sin lat cos lon, -sin lat sin lon, cos
		// lat) and 5300 m/s along the east unit vector (-sin lon, cos lon, 0), giving 5300·√2 ≈
		// 7495 m/s.
		double[] vel = {-5300 * Math.sin(lat) * Math.cos(lon) - 5300 * Math.sin(lon), -5300 * Math.sin(lat) * Math.sin(lon) + 5300 * Math.cos(lon), 5300 * Math.cos(lat)};
		StateVector state = new StateVector(9500.5, new Coord(EnumPointing.XPCFI_EF, EnumPointing.XPCFI_DER_1ST, pos, vel, new double[3]));

		Attitude attitude = new Attitude(new TimeCorrelation(), nominal, satellite, instrument);
		attitude.compute(new ModelId(), state, EnumPointing.XPCFI_INSTR_ATT);

		File dir = Files.createTempDirectory("example").toFile();
		PointingFunc.genDemAltitudesFromEllipsoid(dir.getPath(), EnumPointing.XPCFI_DEM_ACE_MODEL, "WGS84",
			new GenDemAltFromEllipsoidInputs(EnumPointing.XPCFI_DEM_SET, 0.1, 0.3, 0.6, 0.8, 0));
		DemId dem = new DemId();
		dem.init(EnumPointing.XPCFI_DEM_ACE_MODEL, 0, dir.getPath() + "/dem.conf");
		File levels = new File(dir, "atmosphere.txt");
		// The highest level listed, 100000 m, becomes the atmosphere's user maximum altitude; the
		// atmosphere test checks this against a file like this one.
		Files.writeString(levels.toPath(), "# altitude [m]\n0\n50000\n100000\n");
		AtmosId atmosphere = new AtmosId();
		atmosphere.init(EnumPointing.XPCFI_US76_INIT, 0, levels.getPath());

		Target target = new Target(attitude, dem, atmosphere);
		target.targetInter(new SatId(EnumPointing.XPCFI_SAT_GENERIC), 0, EnumPointing.XPCFI_DEM_TARGET_TYPE, 0, 0, 0, 10, 0.01, 0, 0);
		// getData gives an array of result sets; the code reads the first set and its first
		// line-of-sight target.
		TargetData los = target.getData()[0].los.get(0);
		System.out.printf("line-of-sight target: %.1f %.1f %.1f m (Earth-fixed)%n", los.tarVector.pos[0], los.tarVector.pos[1], los.tarVector.pos[2]);
		System.out.printf("range: %.1f m, altitude: %.2f m, range rate: %.2f m/s%n", los.range.p, los.zTan.p, los.range.pd);
	}
}
