/*
 * Pairs the auth record with the binding id of the card to remove. It carries no refid, so it
 * implements Serializable itself instead of extending ParamReqOrderAction. The no-argument
 * constructor and setters let Jackson fill it, and unknown keys are ignored.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Deletes a bound card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqCardBindDelete implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * Passed on as given; this class does not check it for null or empty.
     */
    private String bindingId;

    public ParamReqCardBindDelete() {
    }

    public ParamReqCardBindDelete(ParamReqAuthRec authrec, String bindingId) {
        this.authrec = authrec;
        this.bindingId = bindingId;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public String toString() {
        return "ParamReqCardBindDelete [authrec=" + authrec + ", bindingId=" + bindingId + "]";
    }
}
