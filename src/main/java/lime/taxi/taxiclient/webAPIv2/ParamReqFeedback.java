/*
 * Extends the per-order request with one free-text message; the auth record and refid stay in
 * ParamReqOrderAction, and this class adds only the text and its accessors.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Feedback text about an order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqFeedback extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given, so null or empty text is not rejected here.
     */
    private String message;

    public ParamReqFeedback() {
    }

    /**
     * The auth record and refid go to the parent first; then the message is set.
     */
    public ParamReqFeedback(ParamReqAuthRec authrec, String refid, String message) {
        super(authrec, refid);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParamReqFeedback [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", message=" + message + "]";
    }
}
