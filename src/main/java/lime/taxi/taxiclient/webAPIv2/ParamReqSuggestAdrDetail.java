/*
 * Names a previously suggested address by its type string and idx. With only a no-argument
 * constructor, both values come from setters or the JSON, and an unset idx reads 0.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Asks for the details of a suggested address given by its type and idx.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqSuggestAdrDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * Stored as a free String; nothing here checks it against a fixed set of types.
     */
    private String type;
    /**
     * A primitive int, so it cannot be null and defaults to 0.
     */
    private int idx;

    public ParamReqSuggestAdrDetail() {
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    @Override
    public String toString() {
        return "ParamReqSuggestAdrDetail [authrec=" + authrec + ", type=" + type + ", idx=" + idx + "]";
    }
}
