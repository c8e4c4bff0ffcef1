/*
 * Fetches a single street category by id from the ulicacat table of the local address database,
 * through the shared LimeTaxiAddressWorkDBHelper. The instance is a lazily created singleton, and
 * its dbHelper is set only in getInstance.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lime.taxi.key.lib.dao.addressbase.old.UlicaCat;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressUlicaCatDBHelperBase;

public class AddressUlicaCatDBHelper extends AddressUlicaCatDBHelperBase {

    private static AddressUlicaCatDBHelper sInstance;
    public LimeTaxiAddressWorkDBHelper dbHelper;

    public static AddressUlicaCatDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance =  new AddressUlicaCatDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    /**
     * Returns the UlicaCat with this idx, or null when no row matches or the query throws. A
     * thrown query is logged and leaves cursor null, which the check below treats the same as no
     * rows. When several rows match, the last one read is returned.
     */
    public UlicaCat getUlicaCatById(int idx) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("ulicacat",
                    new String[]{
                            "idx",
                            "name",
                            "abbrs",
                    },
                    "idx = ? ",
                    new String[]{Integer.toString(idx)},
                    null, null, null);
        } catch (Exception ex) {
            logger.logWithThrowable(false,"getUlicaCatById read 1 error = ", ex);
        }

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null)
                cursor.close();
            return null;
        }
        UlicaCat result = null;
        if (cursor.moveToFirst()) {
            do {
                result =
                        new UlicaCat(
                            cursor.getInt(cursor.getColumnIndex("idx")),
                            cursor.getString(cursor.getColumnIndex("name")) ,
                            cursor.getString(cursor.getColumnIndex("abbrs"))
                        );

            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return result;
    }
}
