package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Pays an order with a bound card (or in cash).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqCardBindPay extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    private String bindingId;
    /**
     * The tip variant the client chose (1-based, of the config's tip variants).
     */
    private Integer tipIndex;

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

    public Integer getTipIndex() {
        return tipIndex;
    }

    public void setTipIndex(Integer tipIndex) {
        this.tipIndex = tipIndex;
    }

    @Override
    public String toString() {
        return "ParamReqCardBindPay [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", bindingId=" + bindingId
                + ", tipIndex=" + tipIndex + "]";
    }
}
