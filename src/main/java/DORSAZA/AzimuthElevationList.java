package DORSAZA;

/**
 * Java wrapper for ESA CFI C structure AzimuthElevationList
 * class methods.<BR>
 *
 * @see CfiId
 */
public class AzimuthElevationList {

	public AzimuthElevationList(){
		this.azElList = null;
	}

	public AzimuthElevationList(AzimuthElevation azElList_external[])
	{
		this.azElList = azElList_external.clone();
	}

	public AzimuthElevationList(AzimuthElevationList azElLst)
	{
		this.azElList = azElLst.azElList == null ? null : azElLst.azElList.clone();
	}

	public AzimuthElevation azElList[];
}
