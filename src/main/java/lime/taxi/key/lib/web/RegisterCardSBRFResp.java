package lime.taxi.key.lib.web;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The bank payment form's answer to the posted card details. A non-empty acsUrl means the bank
 * asks for a 3-D Secure check; CardRegistrar then fills regCardInfo with the form to open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterCardSBRFResp {
    public String acsUrl;
    public String paReq;
    public String termUrl;
    public RegisterCard3dsInfo regCardInfo;

    @Override
    public String toString() {
        return "RegisterCardSBRFResp [acsUrl=" + acsUrl + ", termUrl=" + termUrl + ", regCardInfo=" + regCardInfo + "]";
    }
}
