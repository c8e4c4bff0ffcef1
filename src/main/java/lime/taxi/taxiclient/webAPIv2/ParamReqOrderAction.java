/*
 * Base of the per-order requests: it keeps the auth record and refid private, subclasses set them
 * through super(authrec, refid) and read them through getAuthrec and getRefid. Each subclass also
 * has a no-argument constructor so Jackson can create an empty object and fill it by setters.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An action on one order, named by its refid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqOrderAction implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as ParamReqAuthRec and stored as given; no copy is made.
     */
    private ParamReqAuthRec authrec;
    private String refid;

    public ParamReqOrderAction() {
    }

    public ParamReqOrderAction(ParamReqAuthRec authrec, String refid) {
        this.authrec = authrec;
        this.refid = refid;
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

    /**
     * Subclasses override this and print the same two values through the getters, adding their own
     * fields.
     */
    @Override
    public String toString() {
        return "ParamReqOrderAction [authrec=" + authrec + ", refid=" + refid + "]";
    }
}
