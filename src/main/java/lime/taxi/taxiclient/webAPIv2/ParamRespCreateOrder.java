package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Answer to createorder: the refid of the new order, and the check result when the server
 * checked the order again (for example when the chosen car is no longer free), else null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespCreateOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refId;
    private ParamRespCheckOrder respCheckOrder;

    public ParamRespCreateOrder() {
    }

    public ParamRespCreateOrder(String refId, ParamRespCheckOrder respCheckOrder) {
        this.refId = refId;
        this.respCheckOrder = respCheckOrder;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public ParamRespCheckOrder getRespCheckOrder() {
        return respCheckOrder;
    }

    public void setRespCheckOrder(ParamRespCheckOrder respCheckOrder) {
        this.respCheckOrder = respCheckOrder;
    }

    @Override
    public String toString() {
        return "ParamRespCreateOrder [refId=" + refId + ", respCheckOrder=" + respCheckOrder + "]";
    }
}
