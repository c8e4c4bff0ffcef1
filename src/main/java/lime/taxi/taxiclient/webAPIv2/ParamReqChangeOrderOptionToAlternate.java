/*
 * Adds no fields of its own: everything it carries is the auth record and refid kept by
 * ParamReqOrderAction, read back through getAuthrec and getRefid.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Moves an order to the alternative option the server offered.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqChangeOrderOptionToAlternate extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    public ParamReqChangeOrderOptionToAlternate() {
    }

    /**
     * Both arguments go straight to the parent constructor unchecked.
     */
    public ParamReqChangeOrderOptionToAlternate(ParamReqAuthRec authrec, String refid) {
        super(authrec, refid);
    }

    @Override
    public String toString() {
        return "ParamReqChangeOrderOptionToAlternate [authrec=" + getAuthrec() + ", refid=" + getRefid() + "]";
    }
}
