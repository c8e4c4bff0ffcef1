package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Pays an order with a bound card (or in cash).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqCardBindPay implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    private String refid;
    private String bindingId;

    public ParamReqCardBindPay() {
    }

    public ParamReqCardBindPay(ParamReqAuthRec authrec, String refid, String bindingId) {
        this.authrec = authrec;
        this.refid = refid;
        this.bindingId = bindingId;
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

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public String toString() {
        return "ParamReqCardBindPay [authrec=" + authrec + ", refid=" + refid + ", bindingId=" + bindingId + "]";
    }
}
