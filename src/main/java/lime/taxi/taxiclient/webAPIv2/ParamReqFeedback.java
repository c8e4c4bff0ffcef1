package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Feedback text about an order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqFeedback implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    private String refid;
    private String message;

    public ParamReqFeedback() {
    }

    public ParamReqFeedback(ParamReqAuthRec authrec, String refid, String message) {
        this.authrec = authrec;
        this.refid = refid;
        this.message = message;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParamReqFeedback [authrec=" + authrec + ", refid=" + refid + ", message=" + message + "]";
    }
}
