/*
 * Reads the names of the address details linked to one place id, in numord order, and wraps each
 * one in a CommentSuggest. getInstance lazily creates one shared instance and gives it
 * LimeTaxiAddressWorkDBHelper. getAddressDetailPlaces then gets a readable database, appends a
 * placeid filter to the base class's join, and runs it through getCursorForRawSelect, which logs
 * any failure and returns null.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.dbhelpers.old.LimeTaxiAddressWorkDBHelper;
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest;

public class AddressDetailPlaceDBHelper extends AddressDetailPlaceDBHelperBase{

	private static AddressDetailPlaceDBHelper sInstance;
	public LimeTaxiAddressWorkDBHelper dbHelper;

	/**
	 * A null return stands for a failed query; getAddressDetailPlaces handles it the same way as
	 * zero rows.
	 */
	private Cursor getCursorForRawSelect(final SQLiteDatabase readableDatabase,
			String select, String[] params) {
		try {
			return readableDatabase.rawQuery(select, params);
		} catch (Exception e) {
			logger.logWithThrowable(false, "read 2 error = ", e);
			return null;
		}
	}

	/**
	 * Only the first call creates the instance and sets dbHelper; later calls return the same
	 * object.
	 */
	public static AddressDetailPlaceDBHelper getInstance() {
		if (sInstance == null) {
			sInstance = new AddressDetailPlaceDBHelper();
			sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
		}
		return sInstance;
	}
	
	/**
	 * Always returns a list, possibly empty. An exception is logged and swallowed, keeping any
	 * names already read.
	 */
	public List<CommentSuggest> getAddressDetailPlaces(final int placeid) {
		logger.log(true, "getAddressDetailPlaces start");
		final List<CommentSuggest> res = new ArrayList<CommentSuggest>();
		try {
			logger.log(true, "getAddressDetailPlace placeid=" + placeid);								
			
			final SQLiteDatabase sqDb = this.dbHelper.getReadableDatabase();

			
			// placeid is bound as a string parameter, so for place 7 the query runs with {"7"} in
			// place of the ?.
			List<String> idolds_params = new ArrayList<String> ();
			idolds_params.add(Integer.toString(placeid));
			
			
			// adb is the alias baseSelect gives the addressdetailplace table, so this clause
			// depends on being appended to that select.
			String where_str = " WHERE " +
					"adb." + AddressDetailPlaceDBHelperBase.PLACEID + " = ? " +
					" ORDER BY adb."+AddressDetailPlaceDBHelperBase.NUMORD  ;
			
			
			final String select = AddressDetailPlaceDBHelperBase.baseSelect + where_str;
			logger.log(true, "select=" + select);
			final Cursor cursor = getCursorForRawSelect(sqDb, select, idolds_params.toArray(new String[idolds_params.size()]));
			try {
			if (cursor != null && cursor.getCount() != 0) {
				// moveToFirst can still fail after a nonzero count, in which case nothing is
				// added.
				if (cursor.moveToFirst()) {//Move the cursor to the first row. 
						         
						         do
						         {
						        	 // Reads only ad.name at position c_NAME = 1.
						        	 CommentSuggest res2 = new CommentSuggest(cursor.getString(AddressDetailPlaceDBHelperBase.c_NAME));
						        	 res.add(res2);
						         } while (cursor.moveToNext());
				          }
				
				if (!cursor.isClosed()) cursor.close();
				
				logger.log(true, "getAddressDetailPlace end res.size="+res.size());
			}			
			} finally {
				if (cursor != null && !cursor.isClosed()) cursor.close();
			}
		} catch (Exception e) {
			logger.logWithThrowable(false, "getAddressDetailPlace  error = ", e);
		}
		return res;		
	}
}
