/*
 * Identifies the caller by phone, pincode, config id and device and app details, and is embedded
 * in many of the request types in this package. equals and hashCode use all seven fields, so two
 * records match only when every field matches, and toString prints every field except the pincode.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAuthRec implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String phone;
	private String pincode;
	private int configid;
	private String deviceid;
	private String devicemodel;
	private String osversion;
	private String appversion;


	public ParamReqAuthRec()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Comparing getClass means a subclass instance never equals a ParamReqAuthRec, even when
		// all fields match.
		if (o == null || getClass() != o.getClass()) return false;

		ParamReqAuthRec that = (ParamReqAuthRec)o;

		if (configid != that.configid) return false;
		// Each string field counts as equal when both sides are null or both hold equal text; a
		// null on only one side makes the records differ.
		if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
		if (pincode != null ? !pincode.equals(that.pincode) : that.pincode != null) return false;
		if (deviceid != null ? !deviceid.equals(that.deviceid) : that.deviceid != null) return false;
		if (devicemodel != null ? !devicemodel.equals(that.devicemodel) : that.devicemodel != null) return false;
		if (osversion != null ? !osversion.equals(that.osversion) : that.osversion != null) return false;
		return appversion != null ? appversion.equals(that.appversion) : that.appversion == null;
	}


	public String getAppversion()
	{
		return appversion;
	}
	public int getConfigid()
	{
		return configid;
	}
	public String getDeviceid()
	{
		return deviceid;
	}
	public String getDevicemodel()
	{
		return devicemodel;
	}

	public String getOsversion()
	{
		return osversion;
	}
	public String getPhone()
	{
		return phone;
	}

	public String getPincode()
	{
		return pincode;
	}

	@Override
	public int hashCode()
	{
		// Folds the fields in the same order as equals, multiplying by 31 each step and counting
		// null as 0; with every string null and configid 5 the result runs 0, 0, 5, 155, 4805,
		// 148955, 4617605. Larger values wrap silently in int arithmetic.
		int result = phone != null ? phone.hashCode() : 0;
		result = 31 * result + (pincode != null ? pincode.hashCode() : 0);
		result = 31 * result + configid;
		result = 31 * result + (deviceid != null ? deviceid.hashCode() : 0);
		result = 31 * result + (devicemodel != null ? devicemodel.hashCode() : 0);
		result = 31 * result + (osversion != null ? osversion.hashCode() : 0);
		result = 31 * result + (appversion != null ? appversion.hashCode() : 0);
		return result;
	}

	public void setAppversion(String appversion)
	{
		this.appversion = appversion;
	}

	public void setConfigid(int configid)
	{
		this.configid = configid;
	}

	public void setDeviceid(String deviceid)
	{
		this.deviceid = deviceid;
	}

	public void setDevicemodel(String devicemodel)
	{
		this.devicemodel = devicemodel;
	}


	public void setOsversion(String osversion)
	{
		this.osversion = osversion;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}


	public void setPincode(String pincode)
	{
		this.pincode = pincode;
	}


	@Override
	public String toString()
	{
		// Writes a fixed placeholder where the pincode would go, so logging the record does not
		// print it.
		return "ParamReqAuthRec{" +
				"phone='" + phone + '\'' +
				", pincode='<hidden>'" +
				", configid=" + configid +
				", deviceid='" + deviceid + '\'' +
				", devicemodel='" + devicemodel + '\'' +
				", osversion='" + osversion + '\'' +
				", appversion='" + appversion + '\'' +
				'}';
	}

	public ParamReqAuthRec(String phone, String pincode, int configid, String deviceid,
						   String devicemodel, String osversion, String appversion)
	{
		this.phone = phone;
		this.pincode = pincode;
		this.configid = configid;
		this.deviceid = deviceid;
		this.devicemodel = devicemodel;
		this.osversion = osversion;
		this.appversion = appversion;
	}
}
