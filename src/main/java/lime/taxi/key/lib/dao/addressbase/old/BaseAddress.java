/*
 * Defines the common shape of an address-book entry and two great-circle helpers on a sphere of
 * radius 6371 km. Each entry keeps an index, a district id, a display name and an uppercase word
 * array that fillNameArr builds for matching. Subclasses override the type code, the coordinates,
 * the street filter in canSearch and the relevance bonus in getAddRelev, while the base versions
 * return neutral values. getNextPoint projects a point from a start, a distance and a bearing, and
 * getRange measures the distance between two points in kilometres.
 */
package lime.taxi.key.lib.dao.addressbase.old;

import java.util.List;

import lime.taxi.key.lib.comm.FindRec;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;

public abstract class BaseAddress {
    public static final int UNDEF_TYPE = 0;
    public static final int CITY_TYPE = 1;
    public static final int ULICA_TYPE = 2;
    public static final int PLACE_TYPE = 3;
    public static final int PLACECAT_TYPE = 4;
    public static final int BUILDING_TYPE = 5;
    public static final int ULICACAT_TYPE = 6;
    public static final int RAYON_TYPE = 7;
    int idx;
    /**
     * Stays at -1 until setRayonid assigns a district.
     */
    int rayonid = -1;
    String name;
    String[] nameArr;

    /**
     * Returns the point reached by going dist kilometres from (rlatit, rlongit), given in degrees,
     * along bearing degrees clockwise from north, or null when the formulas yield NaN. For
     * example, from (0, 0) with bearing 0 and dist 111.195, dist/R is about 0.01745 rad, giving
     * latitude 1 and longitude 0.
     */
    public static ParamPoint getNextPoint(double rlatit, double rlongit, double dist, double bearing) {
        double lat, lon;
        double bearingRad = (bearing * Math.PI) / 180; // конвертируем азимут в рад
        final double R = 6371;                         // Радиус земли

        double latitRad = rlatit * Math.PI / 180;      // конвертируем широту в рад
        double longitRad = rlongit * Math.PI / 180;    // конвертируем долготу в рад

        // определяем широту
        lat = Math.asin(Math.sin(latitRad) * Math.cos(dist / R) +
                Math.cos(latitRad) * Math.sin(dist / R) * Math.cos(bearingRad));

        // определяем долготу
        lon = longitRad + Math.atan2(Math.sin(bearingRad) * Math.sin(dist / R) * Math.cos(latitRad),
                Math.cos(dist / R) - Math.sin(latitRad) * Math.sin(lat));

        if (!Double.isNaN(lat) && !Double.isNaN(lon))
            return new ParamPoint(lat * 180 / Math.PI, lon * 180 / Math.PI);
        else
            return null;
    }

    // Расчёт расстояния
    public static double getRange(double X1, double Y1, double X2, double Y2) {
        // Identical points return 0 before acos, where rounding could push the argument just above
        // 1 and give NaN.
        if ((X1 == X2) && (Y1 == Y2)) {
            return (0);
        }
        double scale = Math.PI / 180;
        X1 = X1 * scale;
        X2 = X2 * scale;
        Y1 = Y1 * scale;
        Y2 = Y2 * scale;
        // X values are latitudes and Y values longitudes; the spherical law of cosines gives the
        // central angle in radians.
        double range = Math.acos(
                Math.sin(X1) * Math.sin(X2) +
                        Math.cos(X1) * Math.cos(X2) * Math.cos(Y2 - Y1)
        );
        range = range / scale;
        // Degrees times 60 are arc minutes, which are nautical miles, and times 1852/1000 that
        // becomes kilometres, so 1 degree gives 111.12 km. A NaN angle is reported as -1.
        range = range * 60;
        if (!Double.isNaN(range)) {
            range = range * 1852 / 1000;
        } else
            range = -1;
        return (range);
    }

    /**
     * Returns a new array with all of a1 followed by all of a2; both arrays must be non-null.
     */
    protected String[] addElements(String[] a1, String[] a2) {
        String[] res = new String[a1.length + a2.length];
        System.arraycopy(a1, 0, res, 0, a1.length);
        System.arraycopy(a2, 0, res, a1.length, a2.length);
        return res;
    }

    public Boolean canSearch(int idxUlica) {
        return true;
    }

    /**
     * Splits the uppercased name on single spaces, so a double space yields an empty token; a null
     * name leaves nameArr as it was.
     */
    public void fillNameArr() {
        if (name != null)
            nameArr = name.toUpperCase().split(" ");
    }

    public int getAddRelev(int cityid, List<FindRec> findRecList) {
        return 0;
    }

    public String getDisplayName(boolean short_ulica) {
        return name;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Entries without coordinates report 0, and the matching setters ignore their input;
     * subclasses that hold coordinates override both.
     */
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String[] getNameArr() {
        return nameArr;
    }

    public int getRayonid() {
        return rayonid;
    }

    public int getType() {
        return UNDEF_TYPE;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setLatitude(double latit) {
    }

    public void setLongitude(double longit) {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameArr(String[] nameArr) {
        this.nameArr = nameArr;
    }

    public void setRayonid(int rayonid) {
        this.rayonid = rayonid;
    }

    @Override
    public String toString() {
        return "BaseAddress:[idx=" + idx + ",name=" + name + "]";
    }
}
