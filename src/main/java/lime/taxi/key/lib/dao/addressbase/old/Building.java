/*
 * Stores one building: its number as the name, the index of its street, its coordinates and an
 * optional link to its Ulica, which Place.fillNameArr reads to add street words. canSearch limits
 * buildings to the street whose index is passed in.
 */
package lime.taxi.key.lib.dao.addressbase.old;

public class Building extends BaseAddress {
    int idx_street;
    double latitude, longitude;
    Ulica ulicaRef;

    public Building() {
    }

    @Override
    public Boolean canSearch(int idxUlica) {
        // True only for the street this building was loaded with, so a search can keep just the
        // buildings of a chosen street.
        return idxUlica == idx_street;
    }

    public int getIdx_street() {
        return idx_street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getType() {
        return BUILDING_TYPE;
    }

    public Ulica getUlicaRef() {
        return ulicaRef;
    }

    public void setIdx_street(int idx_street) {
        this.idx_street = idx_street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUlicaRef(Ulica ulicaRef) {
        this.ulicaRef = ulicaRef;
    }

    /**
     * Leaves ulicaRef null; callers link the street with setUlicaRef.
     */
    public Building(int idx, String name, int idx_street, double latitude, double longitude) {
        this.idx = idx;
        this.name = name;
        this.idx_street = idx_street;

        this.latitude = latitude;
        this.longitude = longitude;

    }

}
