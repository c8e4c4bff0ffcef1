/*
 * Holds an address index and a type string as short address info; it defines no equals or
 * hashCode, so two instances compare by identity.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Краткая информация по адресу
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqShortAddressInfo implements Serializable {
    int idx;            // индекс адреса в списке
    String type;        // тип адреса

    public ParamReqShortAddressInfo() {
    }

    public int getIdx() {
        return idx;
    }

    public String getType() {
        return type;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The label reads ParamShortAddressInfo rather than the class name, so searches in logs must
     * use that text.
     */
    @Override
    public String toString() {
        return "ParamShortAddressInfo{" +
                "idx=" + idx +
                ", type='" + type + '\'' +
                '}';
    }

    public ParamReqShortAddressInfo(int idx, String type) {
        this.idx = idx;
        this.type = type;
    }
}
