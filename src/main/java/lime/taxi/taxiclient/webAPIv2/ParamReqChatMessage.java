/*
 * Sends one chat text together with the caller's auth record and a refid string, filled by Jackson
 * through the setters or all at once by the three-argument constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqChatMessage implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ParamReqAuthRec authrec;
	private String refid;
	private String message;


	public ParamReqChatMessage()
	{
	}

	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}

	public String getMessage()
	{
		return message;
	}

	public String getRefid()
	{
		return refid;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setRefid(String refid)
	{
		this.refid = refid;
	}

	@Override
	public String toString()
	{
		// refid and message are printed without quotes, so an unset value shows as null and an
		// empty one shows as nothing.
		return "ParamReqFeedbackMessage { authrec=" + authrec +
				", refid=" + refid +
				", message=" + message +
				'}';
	}

	public ParamReqChatMessage(ParamReqAuthRec authrec, String refid, String message)
	{
		this.authrec = authrec;
		this.refid = refid;
		this.message = message;
	}
}
