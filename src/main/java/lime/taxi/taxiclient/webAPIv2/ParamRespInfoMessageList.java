/*
 * Holds one page of messages plus a flag telling whether more messages remain. Both constructors
 * start the list as an immutable empty list. The two-argument constructor then replaces it with
 * the caller's list, so passing null leaves the list null.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespInfoMessageList implements Serializable {
	/**
	 * Collections.emptyList is immutable, so calling add on the default list throws
	 * UnsupportedOperationException; callers must set a new list before adding to it.
	 */
	private List<ParamRespInfoMessage> messages = Collections.emptyList();
	/**
	 * False by default, meaning no further messages.
	 */
	private boolean hasMoreMessages;

	public ParamRespInfoMessageList() {
		this.messages = Collections.emptyList();
	}

	public List<ParamRespInfoMessage> getMessages() {
		return messages;
	}

	public boolean isHasMoreMessages() {
		return hasMoreMessages;
	}

	public void setHasMoreMessages(boolean hasMoreMessages) {
		this.hasMoreMessages = hasMoreMessages;
	}

	public void setMessages(List<ParamRespInfoMessage> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "ParamRespInfoMessageList{" +
				"messages=" + messages +
				", hasMoreMessages=" + hasMoreMessages +
				'}';
	}

	/**
	 * The empty list is overwritten right away by the argument, so only the passed list, even a
	 * null one, remains.
	 */
	public ParamRespInfoMessageList(List<ParamRespInfoMessage> messages, boolean hasMoreMessages) {
		this.messages = Collections.emptyList();
		this.messages = messages;
		this.hasMoreMessages = hasMoreMessages;
	}

}
