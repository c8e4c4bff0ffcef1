/*
 * Wraps the list of address suggestions returned to the client and starts with an empty list
 * rather than null.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ответ при запросе подсказок адреса
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    List<ParamRespAddressInfo>   adrlist = new ArrayList<ParamRespAddressInfo>();

    public List<ParamRespAddressInfo> getAdrlist() {
        return adrlist;
    }

    /**
     * Null is replaced with a new empty list, so getAdrlist returns non-null after any set; the
     * constructor does no such replacement.
     */
    public void setAdrlist(List<ParamRespAddressInfo> adrlist) {
        this.adrlist = adrlist;
        if (adrlist == null) this.adrlist = new ArrayList<ParamRespAddressInfo>();
    }

    public ParamRespAddress() {
    }

    public ParamRespAddress(List<ParamRespAddressInfo> adrlist) {
        this.adrlist = adrlist;
    }
}
