package lime.taxi.taxiclient.webAPIv2.err;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An error the server reports to the user, sent with HTTP 420 as {"errCode":..,"errMsg":..}.
 * errCode "AUTHERROR" is read as a NeedReloginError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicException extends Exception {
    private static final long serialVersionUID = 1L;

    public PublicException(String message) {
        super(message);
    }

    @JsonCreator
    public static PublicException fromJson(@JsonProperty("errCode") String errCode,
            @JsonProperty("errMsg") String errMsg) {
        if ("AUTHERROR".equals(errCode)) {
            return new NeedReloginError(errMsg);
        }
        return new PublicException(errMsg);
    }
}
