/*
 * Reads the names of the address details linked to one building id, in numord order, and returns
 * them as CommentSuggest objects. getInstance lazily creates the single instance and attaches the
 * shared LimeTaxiAddressWorkDBHelper; an instance made any other way has a null dbHelper until it
 * is set. The query is the base class's join of link rows to detail names, plus a WHERE on
 * buildingid. It runs through getCursorForRawSelect, which turns query failures into null.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.dbhelpers.old.LimeTaxiAddressWorkDBHelper;
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest;

public class AddressDetailBuildingDBHelper extends AddressDetailBuildingDBHelperBase{

	private static AddressDetailBuildingDBHelper sInstance;
	public LimeTaxiAddressWorkDBHelper dbHelper;

	/**
	 * Logs the error and returns null instead of throwing when rawQuery fails; the caller then
	 * treats null like an empty result.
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
	 * Builds the instance and wires dbHelper only on the first call; every later call returns the
	 * same object.
	 */
	public static AddressDetailBuildingDBHelper getInstance() {
		if (sInstance == null) {
			sInstance = new AddressDetailBuildingDBHelper();
			sInstance.dbHelper = LimeTaxiAddressWorkDBHelper.getInstance();
		}
		return sInstance;
	}
	
	
	/**
	 * Never returns null. It returns an empty list when nothing matches or a step fails, and a
	 * failure partway through the rows leaves the names read so far in the list.
	 */
	public List<CommentSuggest> getAddressDetailBuildings(final int buildingid) {
		logger.log(true, "getAddressDetailBuildings start");
		final List<CommentSuggest> res = new ArrayList<CommentSuggest>();
		try {
			logger.log(true, "getAddressDetailBuilding buildingid=" + buildingid);								
			
			final SQLiteDatabase sqDb = this.dbHelper.getReadableDatabase();

			
			// The id is passed as a bound parameter, so for building 42 rawQuery receives the
			// array {"42"} rather than having the id spliced into the SQL.
			List<String> idolds_params = new ArrayList<String> ();
			idolds_params.add(Integer.toString(buildingid));
			
			
			// Relies on the adb alias declared in baseSelect, so this clause only works when
			// appended to that select.
			String where_str = " WHERE " +
					"adb." + AddressDetailBuildingDBHelperBase.BUILDINGID + " = ? " +
					" ORDER BY adb."+AddressDetailBuildingDBHelperBase.NUMORD  ;
			
			
			final String select = AddressDetailBuildingDBHelperBase.baseSelect + where_str;
			logger.log(true, "select=" + select);
			final Cursor cursor = getCursorForRawSelect(sqDb, select, idolds_params.toArray(new String[idolds_params.size()]));
			try {
			// A null cursor or a cursor with zero rows skips the loop and leaves res empty.
			if (cursor != null && cursor.getCount() != 0) {
				if (cursor.moveToFirst()) {//Move the cursor to the first row. 
						         
						         do
						         {
						        	 // Only column 1, ad.name, is read here; the other selected
						        	 // columns are ignored.
						        	 CommentSuggest res2 = new CommentSuggest(cursor.getString(AddressDetailBuildingDBHelperBase.c_NAME));
						        	 res.add(res2);
						         } while (cursor.moveToNext());
				          }
				
				if (!cursor.isClosed()) cursor.close();
				
				logger.log(true, "getAddressDetailBuilding end res.size="+res.size());
			}			
			} finally {
				// Closes the cursor on every path, including when reading a row throws. The
				// isClosed check prevents a second close after the inner one.
				if (cursor != null && !cursor.isClosed()) cursor.close();
			}
		} catch (Exception e) {
			logger.logWithThrowable(false, "getAddressDetailBuilding  error = ", e);
		}
		return res;		
	}
}
