/*
 * Carries a list of district entries, starting with an empty list. A Jackson-friendly no-argument
 * constructor and a constructor that takes the list both exist, and the list is stored and
 * returned without copying.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespDistricts implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Empty by default, so a freshly built instance returns an empty list instead of null.
	 */
	private List<ParamDistrictInfo> districtList = new ArrayList<ParamDistrictInfo>();

	public ParamRespDistricts() {
	}

	public List<ParamDistrictInfo> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<ParamDistrictInfo> districtList) {
		this.districtList = districtList;
	}

	public String toString() {
		return "ParamRespDistricts [districtList=" + districtList + "]";
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getDistrictList.
	 */
	public ParamRespDistricts(List<ParamDistrictInfo> districtList)
	{
		this.districtList = districtList;
	}

}
