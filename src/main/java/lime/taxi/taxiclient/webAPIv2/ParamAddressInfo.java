/*
 * Holds one address in three forms at once: display text, a map coordinate and a serialized
 * address object. Unknown JSON properties are ignored when reading it, so extra fields sent by the
 * other side do not break deserialization.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Параметр адрес
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamAddressInfo implements Serializable{

    /** Адрес в ввиде строки */
    String address;

    /** кординаты адреса */
    ParamPoint coord;

    /** адрес в сериализованном виде */
    SerializedAddress serAddress;

    private static final long serialVersionUID = 1L;

    /**
     * A public no-argument constructor lets Jackson create the object before it fills the fields
     * through the setters.
     */
    public ParamAddressInfo() {
        super();
    }

    public String getAddress() {
        return address;
    }

    public ParamPoint getCoord() {
        return coord;
    }

    public SerializedAddress getSerAddress()
    {
        return serAddress;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public void setCoord(ParamPoint value) {
        this.coord = value;
    }

    public void setSerAddress(SerializedAddress serialazedaddress) {
        this.serAddress = serialazedaddress;
    }

    @Override
    public String toString() {
        // The label printed is "ShortAddressInfo", not the class name, so search logs for that
        // string.
        return "ShortAddressInfo [address=" + address + ", coord=" + coord + ", serAddress=" + serAddress + "]";
    }

    /**
     * Stores the three values as given, with no null checks or copying.
     */
    public ParamAddressInfo(String address, ParamPoint coord, SerializedAddress serAddress) {
        super();
        this.address = address;
        this.coord = coord;
        this.serAddress = serAddress;
    }
}
