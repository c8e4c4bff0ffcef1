/*
 * Holds one address entry from a server reply as a flat set of fields, filled through the setters
 * and read back through the getters; the annotation makes JSON reading skip unknown keys. Entries
 * can be sorted: compareTo orders them by distance first and, when distances tie, puts an entry
 * whose type is "building" ahead of one whose type is not. toString prints most fields for logging
 * but leaves out the four numeric ids.
 */
package lime.taxi.taxiclient.webAPIv2;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespAddressInfo implements java.io.Serializable, Comparable
{

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	int buildingId;
	int cityId;
	String cityName;
	ParamPoint coords;
	/**
	 * Sole primary sort key in compareTo; smaller values sort first.
	 */
	double distance;
	String firstLine;
	boolean hasDetail;
	String houseNumber;
	String iconFileName;
	int idx;
	int placeId;
	String placeName;
	int relev;
	String secondLine;
	String secondLineOrgs;
	/**
	 * Compared by equals against "building" in compareTo whenever distances tie, so both entries
	 * need a non-null type for that step.
	 */
	String type;
	int ulicaId;
	String ulicaName;
	
	@Override
	public int compareTo(Object other)
	{
		// The raw Comparable lets any Object in, so this cast throws ClassCastException when other
		// is not a ParamRespAddressInfo.
		ParamRespAddressInfo adrInfo = (ParamRespAddressInfo) other;
		// Ascending by distance: 0.8 against 1.2 returns -1, so the nearer entry sorts first.
		if (getDistance()>adrInfo.getDistance()) return 1;
		if (getDistance()<adrInfo.getDistance()) return -1;
		// Tie-break on equal distance: with 1.5 and 1.5, a "building" entry returns -1 against any
		// other type, and two entries of the same kind return 0, so a stable sort keeps their
		// incoming order.
		if (!getType().equals("building") && adrInfo.getType().equals("building")) return 1;
		if (getType().equals("building") && !adrInfo.getType().equals("building")) return -1;
		return 0;
	}
	
	public int getBuildingId()
	{
		return buildingId;
	}
	
	public int getCityId()
	{
		return cityId;
	}
	
	public String getCityName()
	{
		return cityName;
	}
	
	public ParamPoint getCoords()
	{
		return coords;
	}
	
	public double getDistance()
	{
		return distance;
	}
	
	public String getFirstLine()
	{
		return firstLine;
	}
	
	public boolean getHasDetail()
	{
		return hasDetail;
	}
	
	public String getHouseNumber()
	{
		return houseNumber;
	}
	
	public String getIconFileName()
	{
		return iconFileName;
	}
	
	public int getIdx()
	{
		return idx;
	}
	
	public int getPlaceId()
	{
		return placeId;
	}
	
	public String getPlaceName()
	{
		return placeName;
	}
	
	public int getRelev()
	{
		return relev;
	}
	
	public String getSecondLine()
	{
		return secondLine;
	}
	
	public String getSecondLineOrgs()
	{
		return secondLineOrgs;
	}
	
	public String getType()
	{
		return type;
	}
	
	public int getUlicaId()
	{
		return ulicaId;
	}
	
	public String getUlicaName()
	{
		return ulicaName;
	}
	
	public void setBuildingId(int buildingId)
	{
		this.buildingId = buildingId;
	}
	
	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}
	
	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}
	
	public void setCoords(ParamPoint coords)
	{
		this.coords = coords;
	}
	
	public void setDistance(double distance)
	{
		this.distance = distance;
	}
	
	public void setFirstLine(String firstLine)
	{
		this.firstLine = firstLine;
	}
	
	public void setHasDetail(boolean hasDetail)
	{
		this.hasDetail = hasDetail;
	}
	
	public void setHouseNumber(String houseNumber)
	{
		this.houseNumber = houseNumber;
	}
	
	public void setIconFileName(String iconFileName)
	{
		this.iconFileName = iconFileName;
	}
	
	public void setIdx(int idx)
	{
		this.idx = idx;
	}
	
	public void setPlaceId(int placeId)
	{
		this.placeId = placeId;
	}
	
	public void setPlaceName(String placeName)
	{
		this.placeName = placeName;
	}
	
	public void setRelev(int relev)
	{
		this.relev = relev;
	}
	
	public void setSecondLine(String secondLine)
	{
		this.secondLine = secondLine;
	}
	
	public void setSecondLineOrgs(String secondLineOrgs)
	{
		this.secondLineOrgs = secondLineOrgs;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public void setUlicaId(int ulicaId)
	{
		this.ulicaId = ulicaId;
	}
	
	public void setUlicaName(String ulicaName)
	{
		this.ulicaName = ulicaName;
	}
	
	@Override
	public String toString()
	{
		return "RespAddressInfo:[idx=" + idx
		+ ", type=" + type
		+ ", firstLine=" + firstLine
		+ ", secondLine=" + secondLine
		+ ", distance=" + distance
		+ ", iconFileName=" + iconFileName
		+ ", coords=" + coords
		+ ", cityName=" + cityName
		+ ", placeName=" + placeName
		+ ", ulicaName=" + ulicaName
		+ ", houseNumber=" + houseNumber
		+ ", relev=" + relev
		+ ", hasDetail=" + hasDetail
		+ ", secondLineOrgs=" + secondLineOrgs
		+ "]";
	}
	
}
