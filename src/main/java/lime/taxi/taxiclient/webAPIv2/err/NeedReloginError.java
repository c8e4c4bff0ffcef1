/*
 * An error that exposes the fixed code AUTHERROR and its message as JSON properties, and also
 * passes the message to its parent.
 */
package lime.taxi.taxiclient.webAPIv2.err;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NeedReloginError extends PublicException {
    @JsonProperty public String errCode = "AUTHERROR";
    @JsonProperty public String errMsg;
    public NeedReloginError(String errMsg) {
        super(errMsg);
        this.errMsg = errMsg;
    }
}
