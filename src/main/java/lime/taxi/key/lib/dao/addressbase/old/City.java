package lime.taxi.key.lib.dao.addressbase.old;

/**
 * City entry of the old address base. Streets and places of the default city are shown without
 * the city's name.
 */
public class City extends BaseAddress {
    boolean defaultcity;
    double latitude, longitude;

    public City(int idx, String name, boolean defaultcity, double latitude, double longitude) {
        this.idx = idx;
        this.name = name;
        this.defaultcity = defaultcity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean getDefaultcity() {
        return defaultcity;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getType() {
        return CITY_TYPE;
    }
}
