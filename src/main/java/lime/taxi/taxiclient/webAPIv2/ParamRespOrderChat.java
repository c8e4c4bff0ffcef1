/*
 * Holds a chat with a reference id, the id of the last chat message and the list of messages. The
 * no-argument constructor keeps the defaults: two empty strings and an empty list. The
 * three-argument constructor and the setters store the given values as they are, so nulls can
 * replace those defaults.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespOrderChat implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The id fields start as empty strings, so they are never null unless null is set explicitly.
	 */
	String refId = "";
	String lastChatMessageId = "";
	/**
	 * Starts as an empty mutable list, so callers can add to it before any setter call.
	 */
	List<ParamRespOrderChatMessage> messages = new ArrayList<ParamRespOrderChatMessage>();

	public ParamRespOrderChat() {
	}

	public String getLastChatMessageId() {
		return lastChatMessageId;
	}

	public List<ParamRespOrderChatMessage> getMessages() {
		return messages;
	}

	public String getRefId() {
		return refId;
	}

	public void setLastChatMessageId(String lastChatMessageId) {
		this.lastChatMessageId = lastChatMessageId;
	}

	public void setMessages(List<ParamRespOrderChatMessage> messages) {
		this.messages = messages;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	@Override
	public String toString() {
		return "ParamRespOrderChat{" +
				"refId=" + refId +
				", lastChatMessageId=" + lastChatMessageId +
				", messages=" + messages +
				'}';
	}

	/**
	 * Stores the arguments directly, so a null list passed here makes getMessages return null.
	 */
	public ParamRespOrderChat(String refId, String lastChatMessageId, List<ParamRespOrderChatMessage> messages) {
		this.refId = refId;
		this.lastChatMessageId = lastChatMessageId;
		this.messages = messages;
	}
}
