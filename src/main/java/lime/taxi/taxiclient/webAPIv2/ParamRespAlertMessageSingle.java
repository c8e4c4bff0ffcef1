package lime.taxi.taxiclient.webAPIv2;

import java.util.Date;
import java.util.Objects;

/**
 * JSON properties not declared here are ignored rather than failing the parse.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespAlertMessageSingle implements java.io.Serializable
{
	public enum Kind
	{
		INFO,
		WARNING,
		CRITICAL,
	}

	public enum BodyType
	{
		TEXT,// тело сообщения выводится как есть в компонент Text
		HTML,// тело сообщения выводится внутри webview
		URL,// тело сообщения - урл для ссылки в webview
	}

	/**
	 * These initial values stay when the JSON omits a field: INFO kind, empty strings and TEXT
	 * body. The date stays null.
	 */
	private Kind kind = Kind.INFO;
	private String title = "";
	private String subtitle = ""; // через пробелы вставляются ссылки, нужно учитывать этот факт при отображении и парсинге тайтла
	//гиперссылка - это слово начинающееся с https:// или http:// или mailto: а заканчивающееся пробелом или /n
	private String body = ""; // тело сообщения
	private BodyType bodyType = BodyType.TEXT; // тип тела
	private Date date = null;
	/**
	 * The id is only one of the compared fields, so two messages with the same id but different
	 * text are not equal.
	 */
	private long id;
	private boolean informer; // true - откосить что-то в полоске с сообщением над картой
	private boolean popup; // true - показать попап-окошко перед открытием мейнскрина
	private boolean rejectOrderCreation; // true - запрет создания заказов


	public ParamRespAlertMessageSingle()
	{
	}

	public String getBody()
	{
		return body;
	}

	public BodyType getBodyType()
	{
		return bodyType;
	}

	public Date getDate()
	{
		return date;
	}

	public long getId()
	{
		return id;
	}

	public Kind getKind()
	{
		return kind;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public String getTitle()
	{
		return title;
	}

	@Override
	public int hashCode()
	{
		// This hashes the same ten fields that equals compares, so equal messages always hash
		// alike. A new field must be added to both.
		return Objects.hash(id, informer, rejectOrderCreation, popup, kind, title, subtitle, body, bodyType, date);
	}

	public boolean isInformer()
	{
		return informer;
	}

	public boolean isPopup()
	{
		return popup;
	}

	public boolean isRejectOrderCreation()
	{
		return rejectOrderCreation;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public void setBodyType(BodyType bodyType)
	{
		this.bodyType = bodyType;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setInformer(boolean informer)
	{
		this.informer = informer;
	}

	public void setKind(Kind kind)
	{
		this.kind = kind;
	}

	public void setPopup(boolean popup)
	{
		this.popup = popup;
	}

	public void setRejectOrderCreation(boolean rejectOrderCreation)
	{
		this.rejectOrderCreation = rejectOrderCreation;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Values are stored as given, so null strings or enums here replace the defaults above.
	 */
	public ParamRespAlertMessageSingle(long id, boolean informer, boolean popup, boolean rejectOrderCreation, Kind kind, String title, String subtitle, String body, BodyType bodyType, Date date)
	{
		this.id = id;
		this.informer = informer;
		this.popup = popup;
		this.rejectOrderCreation = rejectOrderCreation;
		this.kind = kind;
		this.title = title;
		this.subtitle = subtitle;
		this.body = body;
		this.bodyType = bodyType;
		this.date = date;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Because getClass is compared, a subclass instance never equals an instance of this
		// class.
		if (o == null || getClass() != o.getClass()) return false;
		ParamRespAlertMessageSingle that = (ParamRespAlertMessageSingle) o;

		return id == that.id &&
			informer == that.informer &&
			popup == that.popup &&
			rejectOrderCreation == that.rejectOrderCreation &&
			kind == that.kind &&
			Objects.equals(title, that.title) &&
			Objects.equals(subtitle, that.subtitle) &&
			Objects.equals(body, that.body) &&
			Objects.equals(bodyType, that.bodyType) &&
			Objects.equals(date, that.date);
	}
}
