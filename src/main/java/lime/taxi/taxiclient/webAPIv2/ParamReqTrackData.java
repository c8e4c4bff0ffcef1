package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Asks for the track of an order after lastTimestamp (null for all of it).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqTrackData implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    private String refid;
    private Long lastTimestamp;

    public ParamReqTrackData() {
    }

    public ParamReqTrackData(ParamReqAuthRec authrec, String refid, Long lastTimestamp) {
        this.authrec = authrec;
        this.refid = refid;
        this.lastTimestamp = lastTimestamp;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public Long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(Long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    @Override
    public String toString() {
        return "ParamReqTrackData [authrec=" + authrec + ", refid=" + refid + ", lastTimestamp=" + lastTimestamp + "]";
    }
}
