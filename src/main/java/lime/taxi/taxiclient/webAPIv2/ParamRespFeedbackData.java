/*
 * Pairs a claim index with a list of feedback messages. Both fields are null after the no-argument
 * constructor, and the two-argument constructor stores both values as given.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespFeedbackData implements Serializable {

	/**
	 * A boxed Long, so it can be null when no index was set.
	 */
	private Long claimIdx;
	/**
	 * No initial value, so getMessages returns null unless a list was set.
	 */
	private List<ParamFeedbackMessage> messages;

	public ParamRespFeedbackData() {
	}

	public Long getClaimIdx() {
		return claimIdx;
	}

	public List<ParamFeedbackMessage> getMessages() {
		return messages;
	}

	public void setClaimIdx(Long claimIdx) {
		this.claimIdx = claimIdx;
	}

	public void setMessages(List<ParamFeedbackMessage> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "ParamRespFeedbackData{" +
				"claimIdx=" + claimIdx +
				", messages=" + messages +
				'}';
	}

	public ParamRespFeedbackData(Long claimIdx, List<ParamFeedbackMessage> messages) {
		this.claimIdx = claimIdx;
		this.messages = messages;
	}
}
