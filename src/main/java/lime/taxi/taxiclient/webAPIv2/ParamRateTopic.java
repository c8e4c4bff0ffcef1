/*
 * Holds one rating topic as a bean that Jackson fills from JSON through the no-argument
 * constructor and setters, or that code builds directly with its index and name.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A topic the user can tick when rating a trip.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRateTopic implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a topic built without the two-argument constructor holds 0 until setIdx
     * or the JSON sets it.
     */
    private int idx;
    private String name;

    public ParamRateTopic() {
    }

    public ParamRateTopic(int idx, String name) {
        this.idx = idx;
        this.name = name;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ParamRateTopic [idx=" + idx + ", name=" + name + "]";
    }
}
