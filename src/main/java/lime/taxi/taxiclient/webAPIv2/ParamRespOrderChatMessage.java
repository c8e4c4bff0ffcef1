/*
 * Holds one chat message with its id, numeric type, text and time. The no-argument constructor and
 * setters let Jackson fill it, the four-argument constructor builds it in code, and unknown keys
 * are skipped.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Date;

/**
 * One chat message of an order. type: 1 sent by the client, 2 received, 3 order status note.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespOrderChatMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * A primitive int, so a message built without the four-argument constructor has type 0 until
     * set, which matches none of the three codes.
     */
    private int type;
    private String text;
    /**
     * A java.util.Date, which is mutable; getDate returns this same object, so changing the
     * returned Date changes the message's time.
     */
    private Date date;

    public ParamRespOrderChatMessage() {
    }

    /**
     * Arguments run in field order: id, type, text, date; they are stored as given.
     */
    public ParamRespOrderChatMessage(String id, int type, String text, Date date) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "ParamRespOrderChatMessage [id=" + id + ", type=" + type + ", text=" + text + ", date=" + date + "]";
    }
}
