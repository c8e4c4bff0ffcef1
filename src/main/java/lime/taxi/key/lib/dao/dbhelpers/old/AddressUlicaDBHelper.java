/*
 * Loads one street by id from the local address database, together with its city and street
 * category. getUlicaById runs a joined query through getCursorForRawSelect, which logs errors and
 * returns null. createUlicaObjFromRecN then maps the row by column position. The singleton shares
 * LimeTaxiAddressWorkDBHelper, and dbHelper is set only in getInstance.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.dao.addressbase.old.Ulica;
import lime.taxi.key.lib.dao.addressbase.old.UlicaCat;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressUlicaDBHelperBase;

public class AddressUlicaDBHelper  extends AddressUlicaDBHelperBase {

    private static AddressUlicaDBHelper sInstance;
    public LimeTaxiAddressWorkDBHelper dbHelper;
    public static AddressUlicaDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressUlicaDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    /**
     * Returns the street or null. Null also covers a failed query and a street without a ulica_fts
     * row, because of the inner join. If several rows come back, the last one wins.
     */
    public Ulica getUlicaById(int idx) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<String> qargs = new ArrayList<String>();
        qargs.add(/*1 */Integer.toString(idx));
        // The order of the select list must match the positional index constants that
        // createUlicaObjFromRecN reads.
        String select = "select d.idx, d.name, d.comment, d.ulicacategoryid,  d.displaypriority,  d.cityid, c.name as c_02, c.defaultcity as c_03, c.latitude as c_05, c.longitude as c_06,  uc.name as uc_02, uc.abbrs as uc_03,  offsets(ulica_fts) as offsdata  FROM ulica d  JOIN ulica_fts f ON d.idx = f.docid LEFT OUTER JOIN city c on c.idx = d.cityid LEFT OUTER JOIN ulicacat uc on uc.idx = d.ulicacategoryid WHERE d.idx = ?  ";
        Cursor c = getCursorForRawSelect(db, select, qargs.toArray(new String[qargs.size()]));
        if (c == null || c.getCount() == 0) {
            if (c != null && !c.isClosed())
                c.close();
            return null;
        }

        Ulica result = null;
        if (c.moveToFirst()) {
            do {
                result =
                    createUlicaObjFromRecN(c);

            } while (c.moveToNext());
        }
        if (!c.isClosed())
            c.close();
        return result;
    }

    private Cursor getCursorForRawSelect(SQLiteDatabase db, String selmap,  String[]qargs) {
        try {
            return db.rawQuery(selmap, qargs);
        } catch (Exception ex) {
            logger.logWithThrowable(false,"read 1 error = " , ex);
            return null;
        }
    }


    /**
     * Attaches a City and a UlicaCat only for nonzero ids. NULLs from the LEFT OUTER JOINs read as
     * 0, so a missing relation leaves its reference unset. The city counts as a default city only
     * when its text reads "true".
     */
    private Ulica createUlicaObjFromRecN(Cursor c) {

        int cityId = c.getInt(c_CITYID);
        int ulicaCatId = c.getInt(c_ULICACATEGORYID);

        Ulica result =  new Ulica(
                c.getInt(c_IDX),
                c.getString(c_NAME),
                c.getString(c_COMMENT),
                c.getInt(c_ULICACATEGORYID),
                c.getInt(c_CITYID),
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
        if (ulicaCatId != 0) {
            result.setUlicaCatRef(
                    new UlicaCat(
                            ulicaCatId/*c_ULICACAT_idx*/,
                            c.getString(c_ULICACAT_NAME),
                            c.getString(c_ULICACAT_ABBRS)
                    )
            );
        }
        return result;
    }
}
