/*
 * Reads buildings from the local address database together with their street, street category and
 * city, and maps each joined row into a Building object graph. A lazily created singleton holds
 * the LimeTaxiAddressWorkDBHelper that opens the database. Both queries select the same column
 * list, so createBuildingObjFromRec can read every result by fixed column positions. Lookups are
 * either by building id or by a bounding box around a point, sorted by nearness.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.Building;
import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.dao.addressbase.old.Ulica;
import lime.taxi.key.lib.dao.addressbase.old.UlicaCat;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressBuildingDBHelperBase;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;

public class AddressBuildingDBHelper extends AddressBuildingDBHelperBase {

    private static AddressBuildingDBHelper sInstance = null;

    /**
     * Creates the instance on first call and wires dbHelper into it before returning, so later
     * calls share the same helper.
     */
    public static AddressBuildingDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressBuildingDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    public LimeTaxiAddressWorkDBHelper dbHelper;


    /**
     * Returns null when the query throws; every caller checks for null before reading the cursor.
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
     * Reads by the c_* position constants from the base class, so they must match the SELECT list
     * order used in both queries of this class.
     */
    private Building createBuildingObjFromRec(Cursor cursor) {
        int idxStreet = cursor.getInt(c_IDXSTREET);
        int ulicaCategoryId = cursor.getInt(c_ULICA_ULICACATEGORYID);
        int cityId = cursor.getInt(c_ULICA_CITYID);

        Building building = new Building(cursor.getInt(c_IDX), cursor.getString(c_NAME), cursor.getInt(c_IDXSTREET), cursor.getDouble(c_LATITUDE), cursor.getDouble(c_LONGITUDE));
        // A street index of 0 means no street, so no Ulica is attached; category and city are
        // likewise attached only for non-zero ids.
        if (idxStreet != 0) {
            building.setUlicaRef(new Ulica(idxStreet, cursor.getString(c_ULICA_NAME), cursor.getString(c_ULICA_COMMENT), ulicaCategoryId, cityId, cursor.getInt(c_ULICA_DISPLAYPRIORITY)));
            if (ulicaCategoryId != 0) {
                building.getUlicaRef().setUlicaCatRef(new UlicaCat(ulicaCategoryId, cursor.getString(c_ULICACATEGORY_NAME), cursor.getString(c_ULICACATEGORY_ABBRS)));
            }
            if (cityId != 0) {
                // Boolean.parseBoolean yields true only for the text "true" in any letter case, so
                // a stored "1" reads as false.
                building.getUlicaRef().setCityRef(new City(cityId, cursor.getString(c_ULICA_CITY_NAME), Boolean.parseBoolean(cursor.getString(c_ULICA_CITY_DEFAULTCITY)), cursor.getDouble(c_ULICA_CITY_LATITUDE), cursor.getDouble(c_ULICA_CITY_LONGITUDE)));
            }
        }
        return building;
    }

    /**
     * Returns null for id 0, for an id with no match, or when the query fails.
     */
    public Building getBuildingById(int buildingId) {
        Building building = null;
        if (buildingId != 0) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            List<String> argsList = new ArrayList<String>();
            Cursor cur = null;

            argsList.add(Integer.toString(buildingId));
            // Inner joins on building_fts, ulica and city mean a building missing any of these is
            // not found; only the street category is optional, through the LEFT OUTER JOIN.
            String sqlText = "select d.idx, d.name, d.idxstreet, d.latitude,  d.longitude,  u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08,  uc.name as uc_02, uc.abbrs as uc_03,  ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06  FROM building d  JOIN building_fts f ON d.idx = f.docid JOIN ulica u on u.idx = d.idxstreet LEFT OUTER JOIN ulicacat uc on uc.idx = u.ulicacategoryid JOIN city ucity on ucity.idx = u.cityid  WHERE d.idx = ?  ";
            cur = getCursorForRawSelect(db, sqlText, argsList.toArray(new String[argsList.size()]));
            if (cur != null && cur.getCount() != 0) {
                if (cur.moveToFirst()) {
                    // The filter is on d.idx, and if several rows still come back, the last one
                    // read is returned.
                    do {
                        building = createBuildingObjFromRec(cur);
                    } while (cur.moveToNext());
                }
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return building;
    }


    /**
     * Returns up to 100 buildings inside a box around the point, nearest first; an empty list
     * means no match or a failed query.
     */
    public List<Building> getClosestBuildings(double bLat, double bLon, double searchRadius) {
        List<Building> buildingsList = new ArrayList<Building>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = null;

        // getNextPoint is called with 0, 90, 180 and 270 to get four points at searchRadius from
        // the centre; their latitudes and longitudes give the box edges.
        ParamPoint nP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 0);
        ParamPoint eP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 90);
        ParamPoint sP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 180);
        ParamPoint wP = BaseAddress.getNextPoint(bLat, bLon, searchRadius, 270);

        List<String> argsList = new ArrayList<String>();




        // Argument order must follow the placeholders: south and north latitude, west and east
        // longitude, then the point's latitude and longitude for ORDER BY, nearest first.
        argsList.add(Double.toString(sP.getLat()));
        argsList.add(Double.toString(nP.getLat()));
        argsList.add(Double.toString(wP.getLon()));
        argsList.add(Double.toString(eP.getLon()));
        argsList.add(Double.toString(bLat));
        argsList.add(Double.toString(bLon));
        // Nearness is the sum of the absolute latitude and longitude differences in degrees: a
        // building off by 0.001 and 0.002 scores 0.003 and ranks ahead of one off by 0.002 and
        // 0.002, which scores 0.004.
        String sqlText = "select d.idx, d.name, d.idxstreet, d.latitude,  d.longitude,  u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08,  uc.name as uc_02, uc.abbrs as uc_03,  ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06  FROM building d  JOIN building_fts f ON d.idx = f.docid JOIN ulica u on u.idx = d.idxstreet LEFT OUTER JOIN ulicacat uc on uc.idx = u.ulicacategoryid JOIN city ucity on ucity.idx = u.cityid  WHERE d.latitude >= ? AND d.latitude <= ? AND  d.longitude >= ? AND d.longitude <= ?   ORDER BY (abs(d.latitude - ?) + abs(d.longitude - ?)) ASC LIMIT 100 ";
        logger.log(true, "closest, select=" + sqlText + ", args=" + argsList);
        cur = getCursorForRawSelect(db, sqlText, argsList.toArray(new String[argsList.size()]));
        if (cur != null && cur.getCount() != 0) {
            logger.log(true, "closest, cur.getCount()=" + cur.getCount());
            if (cur.moveToFirst()) {
                do {
                    Building building = createBuildingObjFromRec(cur);
                    buildingsList.add(building);
                } while (cur.moveToNext());
            }
            logger.log(true, "closest, res=" + buildingsList.size());
        }
        // The cursor is closed whether or not it had rows; a null cursor from a failed query is
        // skipped.
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }
        return buildingsList;
    }


}
