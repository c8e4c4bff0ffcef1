/*
 * Pairs the auth record with the device's push token. It is a standalone Serializable bean with no
 * refid; Jackson fills it through the no-argument constructor and setters, skipping unknown keys.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Sends the push token of the device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqSendRegistrationFcmToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * Stored as given; the whole value is also written out by toString.
     */
    private String token;

    public ParamReqSendRegistrationFcmToken() {
    }

    public ParamReqSendRegistrationFcmToken(ParamReqAuthRec authrec, String token) {
        this.authrec = authrec;
        this.token = token;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ParamReqSendRegistrationFcmToken [authrec=" + authrec + ", token=" + token + "]";
    }
}
