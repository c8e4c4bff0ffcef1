/*
 * Pairs an auth record with a list of short address entries; the list starts empty and mutable,
 * and setAddressInfoList replaces it with the caller's own list.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAddressInfoList
{
	ParamReqAuthRec authRec;
	List<ParamReqShortAddressInfo> addressInfoList = new ArrayList<>();

	public List<ParamReqShortAddressInfo> getAddressInfoList()
	{
		return addressInfoList;
	}

	public ParamReqAuthRec getAuthRec()
	{
		return authRec;
	}

	public void setAddressInfoList(List<ParamReqShortAddressInfo> addressInfoList)
	{
		this.addressInfoList = addressInfoList;
	}

	public void setAuthRec(ParamReqAuthRec authRec)
	{
		this.authRec = authRec;
	}

	@Override
	public String toString()
	{
		// The auth record is left out of this text.
		return "ParamAddressInfoList{" +
				"addressInfoList=" + addressInfoList +
				'}';
	}
}
