package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Answer to registercard: the bank payment form address and its order number (mdOrder),
 * which CardRegistrar posts the card details to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespRegisterCard implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String mdOrder;

    public ParamRespRegisterCard() {
    }

    public ParamRespRegisterCard(String url, String mdOrder) {
        this.url = url;
        this.mdOrder = mdOrder;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMdOrder() {
        return mdOrder;
    }

    public void setMdOrder(String mdOrder) {
        this.mdOrder = mdOrder;
    }

    @Override
    public String toString() {
        return "ParamRespRegisterCard [url=" + url + ", mdOrder=" + mdOrder + "]";
    }
}
