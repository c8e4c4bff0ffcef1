/*
 * Pairs the auth record with the code of the inviting client. It carries no order refid, so it
 * stands alone and implements Serializable instead of extending ParamReqOrderAction; Jackson fills
 * it through the no-argument constructor and setters.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Registers the client as invited by the owner of inviterCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqRegisterAsFriend implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * Kept exactly as the caller gives it; nothing trims, checks or normalizes it here.
     */
    private String inviterCode;

    public ParamReqRegisterAsFriend() {
    }

    public ParamReqRegisterAsFriend(ParamReqAuthRec authrec, String inviterCode) {
        this.authrec = authrec;
        this.inviterCode = inviterCode;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    @Override
    public String toString() {
        return "ParamReqRegisterAsFriend [authrec=" + authrec + ", inviterCode=" + inviterCode + "]";
    }
}
