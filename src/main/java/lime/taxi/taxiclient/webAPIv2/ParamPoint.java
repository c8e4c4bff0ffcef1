/*
 * Carries one latitude/longitude pair in degrees for JSON and Java serialization. Both values are
 * primitive doubles, so a point that was never given one of them holds 0.0 there, not null.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A point on the map in degrees, sent as {"lat":..,"lon":..}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamPoint implements Serializable {
    private static final long serialVersionUID = 1L;

    private double lat;
    private double lon;

    public ParamPoint() {
    }

    /**
     * Latitude comes first: ParamPoint(55.75, 37.62) gives lat 55.75 and lon 37.62, and swapping
     * the arguments still compiles but moves the point.
     */
    public ParamPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "ParamPoint [lat=" + lat + ", lon=" + lon + "]";
    }
}
