/*
 * Holds a version string and a map of string keys to string values, with equals and hashCode based
 * on the contents of both.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqFormData
{

	private String ver;
	/**
	 * Starts as an empty mutable HashMap; setData and the two-argument constructor keep the
	 * caller's map itself, so later changes to that map show through here.
	 */
	private Map<String, String> data = new HashMap<>();


	public ParamReqFormData()
	{

	}

	@Override public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ParamReqFormData that = (ParamReqFormData)o;

		// Objects.equals lets either field be null; two maps match when they hold the same
		// entries, whatever their class or insertion order.
		if (!Objects.equals(ver, that.ver)) return false;
		return Objects.equals(data, that.data);
	}

	public Map<String, String> getData()
	{
		return data;
	}

	public String getVer()
	{
		return ver;
	}

	@Override public int hashCode()
	{
		// Uses the same two fields as equals; changing the map after putting this object in a hash
		// set changes this value.
		return Objects.hash(ver, data);
	}

	public void setData(Map<String, String> data)
	{
		this.data = data;
	}

	public void setVer(String ver)
	{
		this.ver = ver;
	}

	@Override public String toString()
	{
		return "ParamReqFormData{" +
				"ver='" + ver + '\'' +
				", data=" + data +
				'}';
	}

	public ParamReqFormData(String ver, Map<String, String> data)
	{
		this.ver = ver;
		this.data = data;
	}
}
