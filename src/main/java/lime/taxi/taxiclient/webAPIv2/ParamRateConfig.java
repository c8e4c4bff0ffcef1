package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How a trip rating is asked: one level for each number of stars, the first for one star.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRateConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ParamRateLevel> rateLevels = new ArrayList<ParamRateLevel>();

    public ParamRateConfig() {
    }

    public List<ParamRateLevel> getRateLevels() {
        return rateLevels;
    }

    public void setRateLevels(List<ParamRateLevel> rateLevels) {
        this.rateLevels = rateLevels;
    }

    /**
     * The level for rating stars (1 = first level), or null when the config has none for it.
     */
    public ParamRateLevel getRateLevel(int rating) {
        if (rateLevels == null || rating < 1 || rating > rateLevels.size()) {
            return null;
        }
        return rateLevels.get(rating - 1);
    }

    @Override
    public String toString() {
        return "ParamRateConfig [rateLevels=" + rateLevels + "]";
    }
}
