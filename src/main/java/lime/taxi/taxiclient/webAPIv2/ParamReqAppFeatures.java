/*
 * Carries one feature flag, chat, which defaults to false and can be set through either
 * constructor or the setter.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAppFeatures implements Serializable
{
	private static final long serialVersionUID = 1L;
	private boolean chat;


	/**
	 * Named getChat rather than isChat; Jackson still maps it to the chat property.
	 */
	public boolean getChat()
	{
		return chat;
	}

	public void setChat(boolean chat)
	{
		this.chat = chat;
	}

	@Override
	public String toString()
	{
		return "ParamReqAppFeatures{" +
				"chat=" + chat +
				'}';
	}

	public ParamReqAppFeatures()
	{
		chat=false;
	}

	public ParamReqAppFeatures(boolean chat)
	{
		this.chat = chat;
	}
}
