/*
 * Adds a user-given name to the point address fields of SerializedPointAddress and fixes the JSON
 * type key to "custom". equals and hashCode combine the name with the point values, so two custom
 * addresses match only when both agree.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Type "custom": a point the user named, with the accuracy of the location in metres.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedCustomAddress extends SerializedPointAddress {
    private static final long serialVersionUID = 1L;

    /**
     * May be null; Objects.equals and Objects.hash both accept a null name.
     */
    private String name;

    public SerializedCustomAddress() {
    }

    /**
     * Latitude, longitude and accuracy go to the parent constructor, and the name is set
     * afterwards.
     */
    public SerializedCustomAddress(double latitude, double longitude, int accuracy, String name) {
        super(latitude, longitude, accuracy);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getType() {
        // This value is what SerializedAddress maps to this subclass as "custom", so changing it
        // stops saved addresses from being read back as this type.
        return "custom";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // && stops at the first false, so the cast runs only after samePoint(o) has returned true;
        // two null names count as equal.
        return samePoint(o) && java.util.Objects.equals(name, ((SerializedCustomAddress) o).name);
    }

    @Override
    public int hashCode() {
        // Uses the same four values that the equality check covers, so the lat, lon, accuracy and
        // name of equal objects give equal hashes.
        return java.util.Objects.hash(getLatitude(), getLongitude(), getAccuracy(), name);
    }

    @Override
    public String toString() {
        return "SerializedCustomAddress [latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", accuracy=" + getAccuracy() + ", name=" + name + "]";
    }
}
