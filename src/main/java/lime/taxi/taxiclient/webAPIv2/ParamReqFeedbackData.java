package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for the feedback thread of an order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqFeedbackData extends ParamReqOrderAction {
    /**
     * Declares no fields; the request consists of the parent's auth record and refid alone.
     */
    private static final long serialVersionUID = 1L;

    public ParamReqFeedbackData() {
    }

    /**
     * Passes both values to ParamReqOrderAction unchanged.
     */
    public ParamReqFeedbackData(ParamReqAuthRec authrec, String refid) {
        super(authrec, refid);
    }

    @Override
    public String toString() {
        return "ParamReqFeedbackData [authrec=" + getAuthrec() + ", refid=" + getRefid() + "]";
    }
}
