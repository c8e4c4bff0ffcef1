/*
 * Extends the per-order request with one comment string, added to the parent's auth record and
 * refid.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Changes the comment of a running order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqOrderChange extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; null or empty is not rejected here.
     */
    private String comment;

    public ParamReqOrderChange() {
    }

    /**
     * The parent receives the auth record and refid first, then the comment is set.
     */
    public ParamReqOrderChange(ParamReqAuthRec authrec, String refid, String comment) {
        super(authrec, refid);
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return "ParamReqOrderChange [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", comment=" + comment + "]";
    }
}
