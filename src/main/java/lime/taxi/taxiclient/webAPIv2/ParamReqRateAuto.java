/*
 * Extends the per-order request with a star rating and a list of topic numbers. The class stores
 * both as given and checks neither.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The rating of a trip with the topics the user ticked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqRateAuto extends ParamReqOrderAction {
    private static final long serialVersionUID = 1L;

    /**
     * There is no range check here; ParamRateConfig.getRateLevel looks up levels only for 1 up to
     * its level count, so a rating of 0 (the default of this primitive) has no level there.
     */
    private int rating;
    private List<Integer> topics;

    public ParamReqRateAuto() {
    }

    /**
     * The topics list is stored by reference, so later changes to the caller's list show up in
     * this request.
     */
    public ParamReqRateAuto(ParamReqAuthRec authrec, String refid, int rating, List<Integer> topics) {
        super(authrec, refid);
        this.rating = rating;
        this.topics = topics;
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
        return "ParamReqRateAuto [authrec=" + getAuthrec() + ", refid=" + getRefid() + ", rating=" + rating + ", topics=" + topics + "]";
    }
}
