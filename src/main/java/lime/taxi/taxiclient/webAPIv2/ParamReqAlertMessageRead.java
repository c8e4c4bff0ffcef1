/*
 * Identifies one alert message by its id together with the caller's auth record, built by Jackson
 * through the no-arg constructor and setters or by the two-argument constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAlertMessageRead implements Serializable
{
	private ParamReqAuthRec authrec;
	/**
	 * Stays 0 until it is set.
	 */
	private long alertMessageId;

	public ParamReqAlertMessageRead()
	{
	}

	public long getAlertMessageId()
	{
		return alertMessageId;
	}

	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}

	public void setAlertMessageId(long alertMessageId)
	{
		this.alertMessageId = alertMessageId;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	@Override
	public String toString()
	{
		// Embeds the auth record's own toString, which masks the pincode.
		return "ParamReqAlertMessageRead{" +
				"authrec=" + authrec +
				", alertMessageId=" + alertMessageId +
				'}';
	}


	public ParamReqAlertMessageRead(ParamReqAuthRec authrec, long alertMessageId)
	{
		this.authrec = authrec;
		this.alertMessageId = alertMessageId;
	}
}
