package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The rating of a trip with the topics the user ticked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqRateAuto implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    private String refid;
    private int rating;
    private List<Integer> topics;

    public ParamReqRateAuto() {
    }

    public ParamReqRateAuto(ParamReqAuthRec authrec, String refid, int rating, List<Integer> topics) {
        this.authrec = authrec;
        this.refid = refid;
        this.rating = rating;
        this.topics = topics;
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

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<Integer> getTopics() {
        return topics;
    }

    public void setTopics(List<Integer> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "ParamReqRateAuto [authrec=" + authrec + ", refid=" + refid + ", rating=" + rating + ", topics=" + topics + "]";
    }
}
