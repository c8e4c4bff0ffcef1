/*
 * Looks up places in the local address database and turns each joined row into a Place linked to
 * its city, its category, its building, and the building's street with that street's category and
 * city. Both public lookups run their SQL through getCursorForRawSelect, which turns query errors
 * into a null cursor. They then map rows with createPlaceObjFromRecN, which reads columns by
 * position. The instance is a lazily built singleton that shares the LimeTaxiAddressWorkDBHelper
 * singleton, and dbHelper is set only in getInstance.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.Building;
import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.dao.addressbase.old.Place;
import lime.taxi.key.lib.dao.addressbase.old.PlacesCat;
import lime.taxi.key.lib.dao.addressbase.old.Ulica;
import lime.taxi.key.lib.dao.addressbase.old.UlicaCat;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressPlaceDBHelperBase;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;

public class AddressPlaceDBHelper extends AddressPlaceDBHelperBase {

    private static AddressPlaceDBHelper sInstance;
    public LimeTaxiAddressWorkDBHelper dbHelper;
    /**
     * The first call creates the instance and wires it to the shared database helper; later calls
     * return that same object.
     */
    public static AddressPlaceDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressPlaceDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    /**
     * Returns up to 100 places inside a latitude/longitude box around the point, nearest first. It
     * returns an empty list, never null, when the query fails or finds nothing.
     */
    public List<Place> getClosestPlace(double latitude, double longitude, double radius) {
        List<Place> result = new ArrayList<Place>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // bounds of the search area: north, east, south and west of the point
        ParamPoint pointN = BaseAddress.getNextPoint(latitude, longitude, radius, 0);
        ParamPoint pointE = BaseAddress.getNextPoint(latitude, longitude, radius, 90);
        ParamPoint pointS = BaseAddress.getNextPoint(latitude, longitude, radius, 180);
        ParamPoint pointW = BaseAddress.getNextPoint(latitude, longitude, radius, 270);

        // Arguments bind to the ? placeholders by position: the first four to the latitude and
        // longitude bounds in WHERE, the last two (the point) to ORDER BY, nearest first. Keep
        // this order in step with the SQL.
        List<String> qargs1 = new ArrayList<String>();
        qargs1.add(/*1 */Double.toString(pointS.getLat()));
        qargs1.add(/*2 */Double.toString(pointN.getLat()));
        qargs1.add(/*3 */Double.toString(pointW.getLon()));
        qargs1.add(/*4 */Double.toString(pointE.getLon()));
        qargs1.add(/*5 */Double.toString(latitude));
        qargs1.add(/*6 */Double.toString(longitude));

        // ORDER BY ranks by the sum of the absolute degree differences, not by true distance. For
        // a point at 55.00, 37.00, a place at 55.01, 36.98 scores 0.01 + 0.02 = 0.03 and sorts
        // before one at 55.04, 37.00, which scores 0.04. The inner JOIN on place_fts drops any
        // place without a full-text row. The street is joined through the building's idxstreet,
        // not through d.ulicaid. The column order here must match the index constants that
        // createPlaceObjFromRecN reads.
        String select = "select d.idx, d.name, d.comment, d.latitude,  d.longitude, d.namesyn,  d.displaypriority,  d.cityid, c.name as c_02, c.defaultcity as c_03, c.latitude as c_05, c.longitude as c_06,  d.publicplacecategoryid, pc.name as pc_02, pc.abbrs as pc_03, pc.iconfilename as pc_04,  d.buildingid, b.name as b_02, b.idxstreet as b_03, b.latitude as b_04, b.longitude as b_05,  d.ulicaid, u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08,  uc.name as uc_02, uc.abbrs as uc_03,   ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06,  offsets(place_fts) as offsdata  FROM place d  JOIN place_fts f ON d.idx = f.docid LEFT OUTER JOIN city c on c.idx = d.cityid LEFT OUTER JOIN placescat pc on pc.idx = d.publicplacecategoryid LEFT OUTER JOIN building b on b.idx = d.buildingid LEFT OUTER JOIN ulica u on u.idx = b.idxstreet LEFT OUTER JOIN ulicacat uc on uc.idx = u.ulicacategoryid LEFT OUTER JOIN city ucity on ucity.idx = u.cityid  WHERE d.latitude >= ? AND d.latitude <= ? AND  d.longitude >= ? AND d.longitude <= ?   ORDER BY (abs(d.latitude - ?) + abs(d.longitude - ?)) ASC LIMIT 100 ";
        Cursor c = getCursorForRawSelect(db, select, qargs1.toArray(new String[qargs1.size()]));
        logger.log(true, "closestPlace, select=" + select);
        // A null cursor means getCursorForRawSelect caught and logged a query error; both that
        // case and zero rows return the empty list.
        if (c == null || c.getCount() == 0) {
            if (c != null && !c.isClosed())
                c.close();
            return result;
        }

        if (c.moveToFirst()) {
            do {
                result.add(createPlaceObjFromRecN(c));
            } while (c.moveToNext());
        }
        if (!c.isClosed())
            c.close();
        logger.log(true, "closestPlace, res=" + result.size());
        return result;
    }

    /**
     * Returns the place with this idx, or null when no row matches, when the place has no
     * place_fts row (inner join), or when the query fails.
     */
    public Place getPlaceById(int idx) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<String> qargs = new ArrayList<String>();
        qargs.add(/*1 */Integer.toString(idx));

        String select = "select d.idx, d.name, d.comment, d.latitude,  d.longitude, d.namesyn,  d.displaypriority,  d.cityid, c.name as c_02, c.defaultcity as c_03, c.latitude as c_05, c.longitude as c_06,  d.publicplacecategoryid, pc.name as pc_02, pc.abbrs as pc_03, pc.iconfilename as pc_04,  d.buildingid, b.name as b_02, b.idxstreet as b_03, b.latitude as b_04, b.longitude as b_05,  d.ulicaid, u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08,  uc.name as uc_02, uc.abbrs as uc_03,   ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06,  offsets(place_fts) as offsdata  FROM place d  JOIN place_fts f ON d.idx = f.docid LEFT OUTER JOIN city c on c.idx = d.cityid LEFT OUTER JOIN placescat pc on pc.idx = d.publicplacecategoryid LEFT OUTER JOIN building b on b.idx = d.buildingid LEFT OUTER JOIN ulica u on u.idx = b.idxstreet LEFT OUTER JOIN ulicacat uc on uc.idx = u.ulicacategoryid LEFT OUTER JOIN city ucity on ucity.idx = u.cityid  WHERE d.idx = ?  ";
        Cursor c = getCursorForRawSelect(db, select, qargs.toArray(new String[qargs.size()]));
        if (c == null || c.getCount() == 0) {
            if (c != null && !c.isClosed())
                c.close();
            return null;
        }

        Place result = null;
        // If several rows come back, each one overwrites result, so the last row read is returned.
        if (c.moveToFirst()) {
            do {
                result =
                    createPlaceObjFromRecN(c);

            } while (c.moveToNext());
        }
        if (!c.isClosed())
            c.close();
        return result;
    }

    /**
     * Builds a Place from the current row and attaches related objects only for nonzero ids. A
     * NULL from a LEFT OUTER JOIN reads as 0 through getInt, so a missing relation leaves its
     * reference unset.
     */
    private Place createPlaceObjFromRecN(Cursor c) {

        int cityId = c.getInt(c_CITYID);
        int placesCatId = c.getInt(c_PUBLICPLACECATEGORYID);

        int buildingId = c.getInt(c_BUILDINGID);
        // This is the building's street id (b.idxstreet), which is the key the ulica row was
        // joined on. It, not d.ulicaid, decides whether a nested street is built.
        int ulicaIdxStreet = c.getInt(c_BUILDING_IDXSTREET);
        int ulicaCatId = c.getInt(c_ULICA_ULICACATEGORYID);
        int ulicaCityId = c.getInt(c_ULICA_CITYID);
        int ulicaId = c.getInt(c_ULICAID);

        Place result = new Place(
                c.getInt(c_idx),
                c.getString(c_NAME),
                placesCatId/*c_PUBLICPLACECATEGORYID*/,
                buildingId/*c_BUILDINGID*/,
                c.getDouble(c_LATITUDE),
                c.getDouble(c_LONGITUDE),
                ulicaId/*c_ULICAID*/,
                cityId/*c_CITYID*/,
                c.getString(c_NAMESYN),
                c.getInt(c_DISPLAYPRIORITY)
            );
        if (cityId != 0) {
            result.setCityRef(
                    new City(
                            cityId/*c_CITY_idx*/,
                            c.getString(c_CITY_NAME),
                            Boolean.parseBoolean(c.getString(c_CITY_DEFAULTCITY)),
                            c.getDouble(c_CITY_LATITUDE),
                            c.getDouble(c_CITY_LONGITUDE)
                            )
                );
        }
        if (placesCatId != 0) {
            result.setPlacesCatRef(
                    new PlacesCat(
                            placesCatId/*c_PLACECAT_idx*/,
                            c.getString(c_PLACECAT_NAME),
                            c.getString(c_PLACECAT_ABBRS),
                            c.getString(c_PLACECAT_ICONFILENAME)
                    )
            );
        }
        if (buildingId != 0) {
            result.setBuildingRef(
                    new Building(
                            buildingId/*c_BUILDING_idx*/,
                            c.getString(c_BUILDING_NAME),
                            c.getInt(c_BUILDING_IDXSTREET),
                            c.getDouble(c_BUILDING_LATITUDE),
                            c.getDouble(c_BUILDING_LONGITUDE)

                    )
            );
            // The street and its category and city hang under the building, so they are built only
            // when a building exists.
            if (ulicaIdxStreet != 0) {
                result.getBuildingRef().setUlicaRef(
                        new Ulica(
                                ulicaIdxStreet  /*c_BUILDING_IDXSTREET --> c_ULICA_idx*/,
                                c.getString(c_ULICA_NAME),
                                c.getString(c_ULICA_COMMENT),
                                c.getInt(c_ULICA_ULICACATEGORYID),
                                c.getInt(c_ULICA_CITYID),
                                c.getInt(c_ULICA_DISPLAYPRIORITY)
                        )
                );
                if (ulicaCatId != 0) {
                    result.getBuildingRef().getUlicaRef().setUlicaCatRef(
                            new UlicaCat(
                                    ulicaCatId/*c_ULICACAT_idx*/,
                                    c.getString(c_ULICACAT_NAME),
                                    c.getString(c_ULICACAT_ABBRS)
                            )
                    );
                }
                if (ulicaCityId != 0) {
                    result.getBuildingRef().getUlicaRef().setCityRef(
                            new City(
                                    ulicaCityId/*c_ULICA_CITY_idx*/,
                                    c.getString(c_ULICA_CITY_NAME),
                                    Boolean.parseBoolean(c.getString(c_ULICA_CITY_DEFAULTCITY)),
                                    c.getDouble(c_ULICA_CITY_LATITUDE),
                                    c.getDouble(c_ULICA_CITY_LONGITUDE)
                            )

                    );
                }
            }
        }

        return result;
    }

    /**
     * Any exception from rawQuery is logged and turned into null, so callers handle a failed query
     * through their null check rather than by catching.
     */
    private Cursor getCursorForRawSelect(SQLiteDatabase db, String selmap,  String[] qargs) {
        try {
             return db.rawQuery(selmap, qargs);
        } catch (Exception ex) {
            logger.logWithThrowable(false, "read 1 error = ", ex);
            return null;
        }
    }


}
