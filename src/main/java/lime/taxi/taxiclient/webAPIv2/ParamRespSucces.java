/*
 * Carries a success flag and an optional text for calls that only report success or failure.
 * Jackson fills it through the no-argument constructor and setters.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Plain answer of the calls that only report whether they went through; msg carries the server's text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespSucces implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive boolean, so a response with no success key, or one built without the
     * two-argument constructor, reads false.
     */
    private boolean success;
    /**
     * May be null on success or failure; this class does not require it.
     */
    private String msg;

    public ParamRespSucces() {
    }

    public ParamRespSucces(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    /**
     * Named isSuccess, the bean form for a boolean, so the JSON key is "success".
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ParamRespSucces [success=" + success + ", msg=" + msg + "]";
    }
}
