/*
 * Carries one order address inside a push message as a display string plus its ParamPoint
 * coordinates, either set through the setters after the no-argument constructor or passed
 * together. Unknown JSON properties are skipped; both fields may stay null, and toString then
 * prints address=null, coord=null.
 */
package lime.taxi.taxiclient.webAPIv2.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;

/**
 * An order address as a push message carries it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortAddressInfoPush implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;
    private ParamPoint coord;

    public ShortAddressInfoPush() {
    }

    public ShortAddressInfoPush(String address, ParamPoint coord) {
        this.address = address;
        this.coord = coord;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ParamPoint getCoord() {
        return coord;
    }

    public void setCoord(ParamPoint coord) {
        this.coord = coord;
    }

    @Override
    public String toString() {
        return "ShortAddressInfoPush [address=" + address + ", coord=" + coord + "]";
    }
}
