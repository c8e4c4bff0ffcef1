/*
 * Extends the per-order request with one optional timestamp. It uses the parent's auth record and
 * refid and adds only that value.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for the track of an order after lastTimestamp (null for all of it).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqTrackData extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long so it can be null; a primitive long would default to 0 and could not tell "no
     * value" from a real time.
     */
    private Long lastTimestamp;

    public ParamReqTrackData() {
    }

    /**
     * Null is accepted here and passed on unchanged.
     */
    public ParamReqTrackData(ParamReqAuthRec authrec, String refid, Long lastTimestamp) {
        super(authrec, refid);
        this.lastTimestamp = lastTimestamp;
    }

    public Long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(Long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    @Override
    public String toString() {
        return "ParamReqTrackData [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", lastTimestamp=" + lastTimestamp + "]";
    }
}
