/*
 * Reads place categories from the local address database, either one by id or all that match a
 * full-text prefix search. Both methods append one condition to the inherited baseSelect and run
 * it through getCursorForRawSelect. They then map rows by column name into PlacesCat objects. The
 * singleton shares LimeTaxiAddressWorkDBHelper and gets its dbHelper only in getInstance.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.comm.FindRec;
import lime.taxi.key.lib.dao.addressbase.old.PlacesCat;
import lime.taxi.key.lib.dao.dbhelpers.old.base.AddressPlacesCatDBHelperBase;

public class AddressPlacesCatDBHelper extends AddressPlacesCatDBHelperBase {
    private static AddressPlacesCatDBHelper sInstance;
    public LimeTaxiAddressWorkDBHelper dbHelper;

    public static AddressPlacesCatDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressPlacesCatDBHelper();
            sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
        }
        return sInstance;
    }

    /**
     * Returns the category with this idx, or null when none matches or the query fails. If several
     * rows match, the last one read wins.
     */
    public PlacesCat getPlacesCatById(int idx) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<String> qargs = new ArrayList<String>();
        qargs.add(/*1 */Integer.toString(idx));
        // The condition starts with AND, so baseSelect has to end in a WHERE clause that this
        // condition extends.
        String m1 = " AND d.idx = ?";

        Cursor cursor = getCursorForRawSelect(db, baseSelect + m1, qargs.toArray(new String[qargs.size()]));
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null)
                cursor.close();
            return null;
        }

        PlacesCat result = null;
        if (cursor.moveToFirst()) {
            do {
                result =
                        new PlacesCat(
                            cursor.getInt(cursor.getColumnIndex("idx")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("abbrs")),
                            cursor.getString(cursor.getColumnIndex("iconfilename"))
                        );

            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
        return result;
    }

    /**
     * Returns the matching categories, or an empty list when nothing matches. The whole body sits
     * inside the try, so any exception, including one from a null findpart, is logged and the
     * method returns whatever was collected before it.
     */
    public List<PlacesCat> getPlacesCats(List<FindRec> findpart) {
        logger.log(true,"getPlacesCats start");
        List<PlacesCat> result = new ArrayList<PlacesCat>();
        try {

            // prefix search for every part of the query
            StringBuilder cbr1 = new StringBuilder();
            for (FindRec rec : findpart) {
                cbr1.append(rec.getFindpart());
                cbr1.append("*");
                cbr1.append(" ");
            }
            String cbr2 = cbr1.toString().trim();
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            List<String> qargs = new ArrayList<String>();
            qargs.add(/*1 */cbr2);

            // The MATCH text is bound as a parameter, so it is passed as a value rather than
            // spliced into the SQL.
            String m1 = " AND placescat_fts MATCH ?";

            Cursor cursor = getCursorForRawSelect(db, baseSelect + m1,  qargs.toArray(new String[qargs.size()]));
            if (cursor == null || cursor.getCount() == 0) {
                if (cursor != null)
                    cursor.close();
                return result;
            }

            if (cursor .moveToFirst()) {
                do {
                    PlacesCat recN =
                            new PlacesCat(
                                    cursor.getInt(cursor.getColumnIndex("idx")),
                                    cursor.getString(cursor.getColumnIndex("name")),
                                    cursor.getString(cursor.getColumnIndex("abbrs")),
                                    cursor.getString(cursor.getColumnIndex("iconfilename"))
                            );
                    result.add(recN);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed())
                cursor.close();
            logger.log(true,"getPlacesCats end res.size=" + result.size());
        } catch (Exception ex) {
            logger.logWithThrowable(false,"getPlacesCats  error = " , ex);
        }
        return result;
    }
    /**
     * Turns a query exception into a logged null, which both callers treat like an empty result.
     */
    private Cursor getCursorForRawSelect(SQLiteDatabase db, String selmap, String[] qargs) {
        try {
            return db.rawQuery(selmap, qargs);
        } catch (Exception ex) {
            logger.logWithThrowable(false,"read 2 error = ", ex);
            return null;
        }
    }
}
