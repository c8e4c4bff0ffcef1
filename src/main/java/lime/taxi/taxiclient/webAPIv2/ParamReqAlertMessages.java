/*
 * Wraps only an auth record, built empty for Jackson or from a given record by the one-argument
 * constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAlertMessages implements Serializable
{
	/**
	 * Null until set, in which case toString prints authrec=null.
	 */
	private ParamReqAuthRec authrec;

	public ParamReqAlertMessages()
	{
	}

	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	@Override
	public String toString()
	{
		return "ParamReqInfoMessageList{" +
				"authrec=" + authrec +
				'}';
	}

	public ParamReqAlertMessages(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}
}
