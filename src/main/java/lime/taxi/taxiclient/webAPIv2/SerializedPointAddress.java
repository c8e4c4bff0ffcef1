package lime.taxi.taxiclient.webAPIv2;

/**
 * A point address (the "custom" and "map" types): its coordinates and the accuracy of the location in metres.
 */
public abstract class SerializedPointAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private int accuracy;

    protected SerializedPointAddress() {
    }

    protected SerializedPointAddress(double latitude, double longitude, int accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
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

    /** The same type at the same point with the same accuracy. */
    protected boolean samePoint(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        SerializedPointAddress that = (SerializedPointAddress) o;
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && accuracy == that.accuracy;
    }
}
