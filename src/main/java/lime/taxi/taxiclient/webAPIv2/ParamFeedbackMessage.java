/*
 * Holds one feedback message: a timestamp, plain and HTML text, and a flag telling whether a
 * dispatcher wrote it. Jackson builds it through the no-argument constructor and setters, ignoring
 * unknown properties. There is no equals or hashCode, so two instances are equal only when they
 * are the same object.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Сообщение обратной связи
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamFeedbackMessage implements Serializable {

	public ParamFeedbackMessage() {
		super();
	}
	
	/**
	 * Время создания сообщения
	 */
	private long ts;
	/**
	 * Текст сообщения, обычный
	 */
	private String message;
	/**
	 * Текст сообщения, с HTML-тегами
	 */
	private String messageHtml;
	/**
	 * Признак того, что сообщение написал диспетчер
	 */
	private boolean isDispatcher;
	
	
	public String getMessage() {
		return message;
	}


	public String getMessageHtml() {
		return messageHtml;
	}


	public long getTs() {
		return ts;
	}


	/**
	 * The accessors isDispatcher and setDispatcher make the bean property name dispatcher, not
	 * isDispatcher, for bean-based mapping such as Jackson's.
	 */
	public boolean isDispatcher() {
		return isDispatcher;
	}


	public void setDispatcher(boolean isDispatcher) {
		this.isDispatcher = isDispatcher;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public void setMessageHtml(String messageHtml) {
		this.messageHtml = messageHtml;
	}


	public void setTs(long ts) {
		this.ts = ts;
	}
	
	@Override
	public String toString() {
		return "ParamFeedbackMessage{" +
				"ts=" + ts +
				", message='" + message + '\'' +
				", messageHtml='" + messageHtml + '\'' +
				", isDispatcher=" + isDispatcher +
				'}';
	}
	
	
	
	public ParamFeedbackMessage(long ts, String message, String messageHtml, boolean isDispatcher) {
		super();
		this.ts = ts;
		this.message = message;
		this.messageHtml = messageHtml;
		this.isDispatcher = isDispatcher;
	}


}
