package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure DemConfFile
 * class methods.<BR>
 * The DEM configuration that DemId.init reads: a grid of altitudes [m]
 * over an area, nLat rows of nLon nodes from (latMin, lonMin).
 *
 * @see DemId
 */
public class DemConfFile {

	public DemConfFile() {
		this.area = new LatLonArea();
	}

	public DemConfFile(long model_external, String ellipsoid_external, LatLonArea area_external,
			   long nLat_external, long nLon_external, long tile_external,
			   String grid_external) {
		this.model = model_external;
		this.ellipsoid = ellipsoid_external;
		this.area = new LatLonArea(area_external.lonMin, area_external.latMin,
					   area_external.lonMax, area_external.latMax);
		this.nLat = nLat_external;
		this.nLon = nLon_external;
		this.tile = tile_external;
		this.grid = grid_external;
	}

	/** DEM model, EnumPointing.XPCFI_DEM_*_MODEL */
	public long model;
	/** name of the ellipsoid the altitudes follow */
	public String ellipsoid;
	/** area of the grid [rad] */
	public LatLonArea area;
	/** nodes of the grid in latitude and in longitude */
	public long nLat;
	public long nLon;
	/** cells along each side of a tile */
	public long tile;
	/** file of the grid, beside the configuration file */
	public String grid;
}
