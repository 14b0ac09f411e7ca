/*
 * Generates a DEM from the International ellipsoid in a temporary directory and checks its
 * altitudes against the ellipsoid equation, then checks its info, its data and its max-altitude
 * file. It then drives tile loading, cache freeing and the size limit, and checks that bad areas,
 * commands, files and ellipsoid names throw. It also checks that an atmosphere takes its maximum
 * altitude from the highest value in its file.
 */
package DORSAZA;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class DemIdTest {

	/**
	 * With flattening 1/297, B ≈ 6356911.9 m.
	 */
	static final double A = 6378388, B = A * (1 - 1 / 297.0);	// the International ellipsoid

	static File generate() throws Exception {
		File dir = Files.createTempDirectory("dem").toFile();
		dir.deleteOnExit();
		PointingFunc.genDemAltitudesFromEllipsoid(dir.getPath(), EnumPointing.XPCFI_DEM_ACE_MODEL, "International",
			new GenDemAltFromEllipsoidInputs(EnumPointing.XPCFI_DEM_SET, 0.1, 0.15, 0.2, 0.25, 0));
		return new File(dir, "dem.conf");
	}

	/** the WGS84 point at (lat, lon, h), in units of the International ellipsoid's equation: 1 on it */
	static double onInternational(double lat, double lon, double h) {
		// Converts geodetic WGS84 coordinates to Cartesian ones: e2 = f(2 − f) ≈ 0.00669438 and n
		// is the prime-vertical radius.
		double a = 6378137, e2 = (2 - 1 / 298.257223563) / 298.257223563, n = a / Math.sqrt(1 - e2 * Math.sin(lat) * Math.sin(lat));
		double p = (n + h) * Math.cos(lat), z = (n * (1 - e2) + h) * Math.sin(lat);
		// Evaluates the International ellipsoid equation. Near the surface a height error dh
		// changes the value by about 2·dh/A, so the tolerance of 0.02/A used below allows about 1
		// cm.
		return p * p / (A * A) + z * z / (B * B);
	}

	@Test
	public void generatedDemFollowsItsEllipsoid() throws Exception {
		File conf = generate();
		DemId dem = new DemId();
		// Data source 3 is set here, and getInfo is expected to report it back.
		dem.init(EnumPointing.XPCFI_DEM_ACE_MODEL, 3, conf.getPath());
		double[][] points = {{0.2123, 0.1234}, {0.2488, 0.1401}};
		for (double[] p : points) {
			double h = dem.compute(new ModelId(), p[0], p[1]);
			assertTrue(h > 100);
			assertEquals(1, onInternational(p[0], p[1], h), 0.02 / A);
		}
		assertEquals(3, dem.getInfo(new ModelId(), 0.22, 0.12).dataSource);
		DemConfFile data = dem.getData();
		assertEquals("INTERNATIONAL", data.ellipsoid);
		assertEquals(0.25, data.area.latMax, 0);

		PointingFunc.genMaxAltFile(conf.getPath());
		// genMaxAltFile writes beside the configuration, adding ".max" to its name, one line per
		// tile. A single line means the small area fits one tile.
		String[] tiles = Files.readString(new File(conf.getPath() + ".max").toPath()).trim().split("\n");
		assertEquals(1, tiles.length);
		// The fifth space-separated field is taken as the tile's highest altitude. It must equal
		// the altitude at the corner (0.2, 0.1) and exceed the altitude at the opposite corner.
		double highest = Double.parseDouble(tiles[0].split(" ")[4]);
		assertEquals(dem.compute(new ModelId(), 0.2, 0.1), highest, 1e-6);
		assertTrue(highest > dem.compute(new ModelId(), 0.25, 0.15));
	}

	@Test
	public void outsideTheLoadedAreaMissingFilesAndUnknownCommandsThrow() throws Exception {
		DemId dem = new DemId();
		dem.init(EnumPointing.XPCFI_DEM_ACE_MODEL, 0, generate().getPath());
		// Loads only a small part of the generated area; a point inside it must still compute.
		dem.configure(new DemIdConfig(EnumPointing.XPCFI_LOAD_TILE_SET, 0, new LatLonArea(0.1, 0.2, 0.12, 0.22)));
		dem.compute(new ModelId(), 0.21, 0.11);
		// Each point lies outside the loaded part in one coordinate, so compute must throw.
		double[][] outside = {{0.23, 0.11}, {0.21, 0.3}};
		for (double[] p : outside)
			try {
				dem.compute(new ModelId(), p[0], p[1]);
				fail();
			} catch (PointingError e) {
			}
		// After the cache is freed no tiles remain, so even the point that worked before must
		// fail.
		dem.configure(new DemIdConfig(EnumPointing.XPCFI_FREE_CACHE, 0, new LatLonArea()));
		try {
			dem.compute(new ModelId(), 0.21, 0.11);
			fail();
		} catch (PointingError e) {
		}
		// With the size limit at 100, loading the 1 by 1 rad area is expected to fail.
		dem.configure(new DemIdConfig(EnumPointing.XPCFI_SET_MAX_SIZE, 100, new LatLonArea()));
		try {
			dem.configure(new DemIdConfig(EnumPointing.XPCFI_LOAD_TILE_SET, 0, new LatLonArea(0, 0, 1, 1)));
			fail();
		} catch (PointingError e) {
		}
		try {
			dem.configure(new DemIdConfig(7, 0, new LatLonArea()));
			fail();
		} catch (PointingError e) {
		}
		try {
			new DemId().init(EnumPointing.XPCFI_DEM_ACE_MODEL, 0, "/no/such/dem.conf");
			fail();
		} catch (PointingError e) {
		}
		try {
			PointingFunc.genDemAltitudesFromEllipsoid("/tmp", EnumPointing.XPCFI_DEM_ACE_MODEL, "Mars", new GenDemAltFromEllipsoidInputs());
			fail();
		} catch (PointingError e) {
		}
	}

	@Test
	public void atmosphereGivesTheHighestAltitudeOfItsFile() throws Exception {
		File f = File.createTempFile("atmosphere", ".txt");
		f.deleteOnExit();
		// The rows are not sorted by altitude, so 50000 coming out shows the highest value is
		// taken, not the last one.
		Files.writeString(f.toPath(), "# altitude pressure\n0 1013\n50000 0.8\n12000 190\n");
		AtmosId atm = new AtmosId();
		atm.init(EnumPointing.XPCFI_US76_INIT, 1, f.getPath());
		assertEquals(50000, atm.getData().atmMaxAltUser, 0);
		try {
			atm.init(EnumPointing.XPCFI_US76_INIT, 1, "/no/such/file");
			fail();
		} catch (PointingError e) {
		}
	}
}
