/*
 * Reads cities from the local address database, either one by id or the nearest ones inside a box
 * around a point. A lazily created singleton holds the LimeTaxiAddressWorkDBHelper that opens the
 * database. Each row is mapped to a City by looking up its columns by name. Failed queries are
 * logged and give an empty result, not an exception.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressCityDBHelperBase;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;

public class AddressCityDBHelper extends AddressCityDBHelperBase {

    private static AddressCityDBHelper sInstance = null;

    /**
     * Creates the instance on first call and wires dbHelper into it, so every later call shares
     * that helper.
     */
    public static AddressCityDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressCityDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    public LimeTaxiAddressWorkDBHelper dbHelper;


    /**
     * Returns null when rawQuery throws, and getClosestCity then returns an empty list.
     */
    private Cursor getCursorForRawSelect(SQLiteDatabase db, String sql, String[] selectArgs) {
        Cursor cur = null;
        try {
            cur = db.rawQuery(sql, selectArgs);
        } catch (Exception e) {
            logger.logWithThrowable(false, "read 2 error = ", e);
        }
        return cur;

    }

        /**
         * Returns null when no city has this id or the query fails; if several rows matched, the
         * last one read would be returned.
         */
        public City getCityById(int cityId) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cur = null;
            City city = null;
            try {
                cur = db.query("city",  new String[]{"idx",  "name",  "defaultcity",  "latitude",  "longitude"}, "idx = ? ", new String[]{Integer.toString(cityId)}, null, null, null);
            } catch (Exception e) {
                logger.logWithThrowable(false, "getCityById read 1 error = ", e);
            }
            if (cur != null && cur.getCount() != 0) {
                if (cur.moveToFirst()) {
                    do {
                       // defaultcity is read as text and parsed with Boolean.parseBoolean, so only
                       // "true" in any letter case gives true.
                       city = new City(cur.getInt(cur.getColumnIndex("idx")), cur.getString(cur.getColumnIndex("name")), Boolean.parseBoolean(cur.getString(cur.getColumnIndex("defaultcity"))), cur.getDouble(cur.getColumnIndex("latitude")), cur.getDouble(cur.getColumnIndex("longitude")));
                    } while (cur.moveToNext());
                }
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return city;
        }

    /**
     * Returns up to 100 cities whose coordinates lie within the box around the point, ordered by
     * the sum of absolute latitude and longitude differences.
     */
    public List<City> getClosestCity(double bLat, double bLon, double searchRadius) {
        List<City> cityList = new ArrayList<City>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = null;

        // The four points at bearings 0, 90, 180 and 270 and distance searchRadius supply the
        // north, east, south and west edges of the box.
        ParamPoint nP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 0);
        ParamPoint eP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 90);
        ParamPoint sP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 180);
        ParamPoint wP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 270);

        List<String> argsList = new ArrayList<String>();


        // Order must follow the placeholders: south and north latitude, west and east longitude,
        // then the point's latitude and longitude for ORDER BY, nearest first.
        argsList.add(Double.toString(sP.getLat()));
        argsList.add(Double.toString(nP.getLat()));
        argsList.add(Double.toString(wP.getLon()));
        argsList.add(Double.toString(eP.getLon()));
        argsList.add(Double.toString(bLat));
        argsList.add(Double.toString(bLon));
        // Unlike the building query, this reads only the city table and needs no joins, so every
        // city inside the box can be returned.
        String sqlText = "select idx, name, defaultcity, latitude, longitude from city d  WHERE d.latitude >= ? AND d.latitude <= ? AND  d.longitude >= ? AND d.longitude <= ?   ORDER BY (abs(d.latitude - ?) + abs(d.longitude - ?)) ASC LIMIT 100 ";
        logger.log(true, "closest, select=" + sqlText + ", args=" + argsList);
        cur = getCursorForRawSelect(db, sqlText, argsList.toArray(new String[argsList.size()]));
        if (cur != null && cur.getCount() != 0) {
            if (cur.moveToFirst()) {
                do {
                    City city = new City(cur.getInt(cur.getColumnIndex("idx")), cur.getString(cur.getColumnIndex("name")), Boolean.parseBoolean(cur.getString(cur.getColumnIndex("defaultcity"))), cur.getDouble(cur.getColumnIndex("latitude")), cur.getDouble(cur.getColumnIndex("longitude")));
                    cityList.add(city);
                } while (cur.moveToNext());
            }
        }
        // The cursor is closed even when it held no rows, and the list is returned empty in that
        // case.
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }
        return cityList;
    }


}
