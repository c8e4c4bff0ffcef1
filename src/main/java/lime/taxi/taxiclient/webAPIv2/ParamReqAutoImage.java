/*
 * Builds the car picture request by adding a car id to the auth record and order refid that
 * ParamReqOrderAction keeps. toString reads those two through the parent's getters because the
 * fields are private there.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for the picture of the car of an order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAutoImage extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so the no-argument constructor leaves it 0 until setAutoid or the JSON
     * fills it.
     */
    private int autoid;

    public ParamReqAutoImage() {
    }

    public ParamReqAutoImage(ParamReqAuthRec authrec, String refid, int autoid) {
        super(authrec, refid);
        this.autoid = autoid;
    }

    public int getAutoid() {
        return autoid;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    @Override
    public String toString() {
        return "ParamReqAutoImage [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", autoid=" + autoid + "]";
    }
}
