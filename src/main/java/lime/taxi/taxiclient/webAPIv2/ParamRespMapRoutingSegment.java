/*
 * Holds one route segment as an ordered list of points; the list order is the order of the points
 * along the segment.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One segment of a route as the points along it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespMapRoutingSegment implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so a segment read without coords has zero points rather than null.
     */
    private List<ParamPoint> coords = new ArrayList<ParamPoint>();

    public ParamRespMapRoutingSegment() {
    }

    public List<ParamPoint> getCoords() {
        return coords;
    }

    /**
     * Replaces the list by reference; the caller's list is stored, not copied.
     */
    public void setCoords(List<ParamPoint> coords) {
        this.coords = coords;
    }

    @Override
    public String toString() {
        return "ParamRespMapRoutingSegment [coords=" + coords + "]";
    }
}
