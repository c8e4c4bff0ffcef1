package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Type "map": a point picked on the map, with the accuracy in metres and the user's comment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedMapAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private int accuracy;
    private String comment;

    public SerializedMapAddress() {
    }

    public SerializedMapAddress(double latitude, double longitude, int accuracy, String comment) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.comment = comment;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String getType() {
        return "map";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SerializedMapAddress that = (SerializedMapAddress) o;
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && accuracy == that.accuracy
                && java.util.Objects.equals(comment, that.comment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude, accuracy, comment);
    }

    @Override
    public String toString() {
        return "SerializedMapAddress [latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy + ", comment=" + comment + "]";
    }
}
