package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Pays an order with a bound card (or in cash).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqCardBindPay extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    private String bindingId;

    public ParamReqCardBindPay() {
    }

    public ParamReqCardBindPay(ParamReqAuthRec authrec, String refid, String bindingId) {
        super(authrec, refid);
        this.bindingId = bindingId;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public String toString() {
        return "ParamReqCardBindPay [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", bindingId=" + bindingId + "]";
    }
}
