package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure DemInfo
 * class methods.<BR>
 *
 * @see CfiId
 */
public class DemInfo {

	public DemInfo(){
		demModel = 0;
		dataSource = 0;
	}

	public DemInfo(long model_external, long source_external){
		this.demModel = model_external;
		this.dataSource = source_external;
	}

	public long demModel;
	public long dataSource;

}
