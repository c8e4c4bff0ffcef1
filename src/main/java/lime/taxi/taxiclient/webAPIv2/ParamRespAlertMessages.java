/*
 * Wraps the list of alert messages returned by the server, ignoring unknown JSON keys on read.
 */
package lime.taxi.taxiclient.webAPIv2;

import java.util.Collections;
import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespAlertMessages implements java.io.Serializable
{

	/**
	 * Defaults to the immutable Collections.emptyList(), so callers must replace the list through
	 * setMessages rather than add to it.
	 */
	private List<ParamRespAlertMessageSingle> messages = Collections.emptyList();

	public ParamRespAlertMessages()
	{
	}

	public List<ParamRespAlertMessageSingle> getMessages()
	{
		return messages;
	}

	public void setMessages(List<ParamRespAlertMessageSingle> messages)
	{
		this.messages = messages;
	}

	@Override
	public String toString()
	{
		return "ParamRespInfoMessageList{" + "messages=" + messages + '}';
	}

	public ParamRespAlertMessages(List<ParamRespAlertMessageSingle> messages)
	{
		this.messages = messages;
	}

}
