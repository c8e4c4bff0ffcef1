/*
 * Extends the per-order request with a theme and a message, both plain Strings, alongside the
 * parent's auth record and refid. Jackson fills it through the no-argument constructor and
 * setters, skipping unknown keys.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A feedback message about an order under the theme the user chose.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqFeedbackMessage extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a free String; nothing here checks it against a list of themes.
     */
    private String theme;
    private String message;

    public ParamReqFeedbackMessage() {
    }

    /**
     * The theme comes before the message; both are Strings, so swapping them compiles without
     * complaint and sends the text under the wrong key.
     */
    public ParamReqFeedbackMessage(ParamReqAuthRec authrec, String refid, String theme, String message) {
        super(authrec, refid);
        this.theme = theme;
        this.message = message;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParamReqFeedbackMessage [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", theme=" + theme + ", message=" + message + "]";
    }
}
