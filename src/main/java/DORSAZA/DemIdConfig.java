package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure DemIdConfig
 * class methods.<BR>
 *
 * @see CfiId
 */
public class DemIdConfig {
	public long command;
	public long maxCacheSize;
	public LatLonArea area;

	public DemIdConfig(){
		this.command = -1;
		this.maxCacheSize = 0;
		this.area = new LatLonArea();
	}
	public DemIdConfig(long command_external, long maxCacheSize_external,
			   LatLonArea area_external){
		this.command = command_external;
		this.maxCacheSize =maxCacheSize_external;
		this.area = new LatLonArea(area_external.lonMin, area_external.latMin, 
					   area_external.lonMax, area_external.latMax);
	}
}
