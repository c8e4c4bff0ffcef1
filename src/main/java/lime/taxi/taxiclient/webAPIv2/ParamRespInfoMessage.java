/*
 * Holds one message with an id, read, archived and important flags, text fields, a body type and a
 * date. The no-argument constructor leaves the strings empty and the date at the time of creation.
 * The all-fields constructor takes every value from its caller. equals and hashCode use the same
 * nine fields, so instances can serve as keys in hash-based collections as long as those fields do
 * not change.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespInfoMessage implements Serializable {
	private long id;

	private boolean read;
	private boolean archived;
	private boolean important;
	private String title;
	private String subtitle;
	private String bodyType;
	private String body;
	/**
	 * The field initializer and both constructors assign the date, and the last assignment wins.
	 */
	private Date date = new Date();

	/**
	 * Sets the four strings to empty rather than null, so a message that is never filled in still
	 * gives non-null text.
	 */
	public ParamRespInfoMessage() {
		this.date    = new Date();
		this.title   = "";
		this.subtitle= "";
		this.bodyType= "";
		this.body    = "";
	}

	/**
	 * Compares every field, including the read and archived flags. For example, two messages with
	 * id 5 where only one is marked read are not equal. The getClass check means an instance never
	 * equals an instance of a subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ParamRespInfoMessage that = (ParamRespInfoMessage) o;
		return id == that.id
				&& read == that.read
				&& archived == that.archived
				&& important == that.important
				&& Objects.equals(title, that.title)
				&& Objects.equals(subtitle, that.subtitle)
				&& Objects.equals(bodyType, that.bodyType)
				&& Objects.equals(body, that.body)
				&& Objects.equals(date, that.date);
	}

	public String getBody() {
		return body;
	}

	public String getBodyType() {
		return bodyType;
	}

	public Date getDate() {
		return date;
	}

	public long getId() {
		return id;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal messages always produce the
		// same hash.
		return Objects.hash(id, read, archived, important, title, subtitle, bodyType, body, date);
	}

	public boolean isArchived() {
		return archived;
	}

	public boolean isImportant() {
		return important;
	}

	public boolean isRead() {
		return read;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImportant(boolean important) {
		this.important = important;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "ParamRespInfoMessage{" +
				"id=" + id +
				", read=" + read +
				", archived=" + archived +
				", important=" + important +
				", title='" + title + '\'' +
				", subtitle='" + subtitle + '\'' +
				", bodyType='" + bodyType + '\'' +
				", body='" + body + '\'' +
				", date=" + date +
				'}';
	}

	/**
	 * The final assignment replaces the date set just before it, so passing a null date leaves the
	 * date null instead of the current time.
	 */
	public ParamRespInfoMessage(long id, boolean read, boolean archived, boolean important, String title, String subtitle, String bodyType, String body, Date date) {
		this.date = new Date();
		this.id = id;
		this.read = read;
		this.archived = archived;
		this.important = important;
		this.title = title;
		this.subtitle = subtitle;
		this.bodyType = bodyType;
		this.body = body;
		this.date = date;
	}
}
