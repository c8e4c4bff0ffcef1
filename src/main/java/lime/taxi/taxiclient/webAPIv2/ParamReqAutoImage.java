package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Asks for the picture of the car of an order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqAutoImage implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    private String refid;
    private int autoid;

    public ParamReqAutoImage() {
    }

    public ParamReqAutoImage(ParamReqAuthRec authrec, String refid, int autoid) {
        this.authrec = authrec;
        this.refid = refid;
        this.autoid = autoid;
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

    public int getAutoid() {
        return autoid;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    @Override
    public String toString() {
        return "ParamReqAutoImage [authrec=" + authrec + ", refid=" + refid + ", autoid=" + autoid + "]";
    }
}
