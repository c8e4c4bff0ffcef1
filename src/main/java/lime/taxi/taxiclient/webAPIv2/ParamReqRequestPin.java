/*
 * Wraps the auth record alone for the PIN request; the no-argument constructor and setter let
 * Jackson fill it from JSON.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Asks the server to send a PIN to the phone in the auth record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqRequestPin implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The only field, so a request built with the no-argument constructor carries null until
     * setAuthrec runs.
     */
    private ParamReqAuthRec authrec;

    public ParamReqRequestPin() {
    }

    public ParamReqRequestPin(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    @Override
    public String toString() {
        return "ParamReqRequestPin [authrec=" + authrec + "]";
    }
}
