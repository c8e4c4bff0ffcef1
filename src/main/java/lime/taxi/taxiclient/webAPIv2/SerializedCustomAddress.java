package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Type "custom": a point the user named, with the accuracy of the location in metres.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedCustomAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private int accuracy;
    private String name;

    public SerializedCustomAddress() {
    }

    public SerializedCustomAddress(double latitude, double longitude, int accuracy, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getType() {
        return "custom";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SerializedCustomAddress that = (SerializedCustomAddress) o;
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && accuracy == that.accuracy
                && java.util.Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude, accuracy, name);
    }

    @Override
    public String toString() {
        return "SerializedCustomAddress [latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy + ", name=" + name + "]";
    }
}
