/*
 * Adds a free-text comment to the coordinates and accuracy kept by SerializedPointAddress, and
 * compares by point plus comment.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Type "map": a point picked on the map, with the accuracy in metres and the user's comment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedMapAddress extends SerializedPointAddress {
    private static final long serialVersionUID = 1L;

    private String comment;

    public SerializedMapAddress() {
    }

    public SerializedMapAddress(double latitude, double longitude, int accuracy, String comment) {
        super(latitude, longitude, accuracy);
        this.comment = comment;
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
        // samePoint rejects null and any other class before the cast here runs, so the cast cannot
        // fail; two map points that differ only in accuracy or only in comment are unequal.
        return samePoint(o) && java.util.Objects.equals(comment, ((SerializedMapAddress) o).comment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(getLatitude(), getLongitude(), getAccuracy(), comment);
    }

    @Override
    public String toString() {
        return "SerializedMapAddress [latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", accuracy=" + getAccuracy() + ", comment=" + comment + "]";
    }
}
