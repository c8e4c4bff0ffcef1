/*
 * Keeps a history of used addresses in the SQLite table addresshistory, reached through the one
 * shared LimeTaxiDBHelper. writeAddressToHistory first trims the table and then updates or inserts
 * the row for the address's type and idx, with the current time and a favourite flag.
 * getLastAddressList probes the table, recreating it if the read fails, then rebuilds each Address
 * from its stored type and idx through LimeAddressProvider and drops rows that come back empty.
 * The helper itself is one shared instance, created on the first getInstance call.
 */
package lime.taxi.key.lib.dao.dbhelpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.provider.LimeAddressProvider;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeBuildingAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeCityAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimePlaceAddress;

import app.geo.CrashLogger;

// Простой класс для записи/считывания и списка адресов
public class AddressHistoryDBHelper {
	/**
	 * The single shared instance, created lazily by getInstance on the first call and kept for the
	 * life of the process.
	 */
	private static AddressHistoryDBHelper sInstance = null;
	private CrashLogger logger=CrashLogger.getInstance();

	/**
	 * All reads and writes go through the one SQLiteOpenHelper of the limetaxiclientdb database,
	 * which also creates this table.
	 */
	private final LimeTaxiDBHelper dbHelper=LimeTaxiDBHelper.getInstance();
	private AddressHistoryDBHelper(){
		// Installs the crash logger as the default handler for uncaught exceptions on every thread
		// of the process, not only for this helper's work.
		Thread.setDefaultUncaughtExceptionHandler(logger);
	}

	public static AddressHistoryDBHelper getInstance(){
		if(sInstance==null){
			sInstance=new AddressHistoryDBHelper();
		}
		return sInstance;
	}


	public static final String TABLE_NAME="addresshistory";
	private static final String CREATETIME="createtime";
	private static final String FROMTO="fromto";
	public static final String DESCRIPTION="description";

	private static final String IDX="idx";
	private static final String TYPE="type";
	private static final String LAT="lat";
	private static final String LON="lon";
	private static final String COMMENT="comment";
	private static final String SELECTED="selected";

	/**
	 * Schema of the history table, also used by LimeTaxiDBHelper on create, downgrade and upgrade,
	 * and here to rebuild the table after a failed read. Rows have no key; the pair of type and
	 * idx identifies an address.
	 */
	public final static String CREATE_TABLE = "create table "+TABLE_NAME+" ( " +
			CREATETIME +" double, "+
			FROMTO +" TEXT, "+
			IDX +" integer, "+
			TYPE +" TEXT, "+
			LAT + " double, " +
			LON + " double, " +
			COMMENT + " TEXT, " +
			SELECTED + " integer, "+
			DESCRIPTION + " TEXT "+
			");";

	/**
	 * Removes every row with that type and idx; nothing happens if none match.
	 */
	public void deleteAddressFromHistory(String type, int idx) {
		logger.log(true, "deleteAddressToHistory start type="+type+", idx="+idx);
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		db.delete(TABLE_NAME,TYPE+"=? and " + IDX + " = ?",new String[]{type,Integer.toString(idx)});
		logger.log(true, "deleteAddressToHistory end");
	}
	public void deleteAll(){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		db.delete(AddressHistoryDBHelper.TABLE_NAME, null, null);
	}
	public List<HistoryAddressRec> getLastAddressList() {
		logger.log(true, "getLastAddressList start");
		List<HistoryAddressRec> res=new ArrayList<HistoryAddressRec>();
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		try{
			// Probe query: if the table cannot be read with these columns, for example because a
			// column is missing, the catch drops and recreates it. All stored history is lost, but
			// the next query can succeed. The probe's cursor is closed unread.
			Cursor cursor1=db.rawQuery("select "+CREATETIME+" as _createtime, "+IDX+" as _idx, "+TYPE+" as _type, "+SELECTED+" as _selected, "+COMMENT+" as _comment, "+LAT+" as _lat, "+LON+" as _lon, "+DESCRIPTION+" as _description "+" FROM "+TABLE_NAME+" order by 1 asc ",null);
			if(cursor1!=null)
				cursor1.close();
		} catch (Exception ex){
			logger.logWithThrowable(false, "getLastAddressList read 1 error = ", ex);
			// надо дропнуть таблицу и создать заново
			db.execSQL("DROP TABLE IF EXISTS " + AddressHistoryDBHelper.TABLE_NAME);
			db.execSQL(AddressHistoryDBHelper.CREATE_TABLE);
		}
		Cursor cursor=null;
		try{
			// The same query, run for real; order by 1 sorts by the first selected column,
			// createtime, oldest first. If it still fails, cursor stays null and an empty list is
			// returned.
			cursor=db.rawQuery("select "+CREATETIME+" as _createtime, "+IDX+" as _idx, "+TYPE+" as _type, "+SELECTED+" as _selected, "+COMMENT+" as _comment, "+LAT+" as _lat, "+LON+" as _lon, "+DESCRIPTION+" as _description "+" FROM "+TABLE_NAME+" order by 1 asc ",null);
		} catch (Exception ex){
			logger.logWithThrowable(false, "getLastAddressList read 2 error = ", ex);
		}

		if(cursor==null || cursor.getCount()==0){
			if(cursor!=null)
				cursor.close();
			return res;
		}
		if (cursor.moveToFirst()) {
			do {
				int idx=cursor.getInt(cursor.getColumnIndex("_idx"));
				String comment=cursor.getString(cursor.getColumnIndex("_comment"));
				String tp=cursor.getString(cursor.getColumnIndex("_type"));
				SerializedLimeAddress serad=null;
				// Rebuilds a serialized address only from the stored type and idx, plus the
				// comment column; lat, lon and createtime are not used for the result.
				switch (tp){
					case "city":{
						serad=new SerializedLimeCityAddress(idx,comment);
						break;
					}
					case "building":{
						serad=new SerializedLimeBuildingAddress(idx,comment);
						break;
					}
					case "place":{
						serad=new SerializedLimePlaceAddress(idx,comment);
						break;
					}
				}
				Address adr= LimeAddressProvider.restoreAddress(serad);
				// исключим из списка empty
				if(adr!=null && !adr.getSerializedAddress().getType().equals("empty")){
					String description=cursor.getString(cursor.getColumnIndex("_description"));

					// selected holds 1 for a favourite; any other value, including null read as 0,
					// means not a favourite.
					boolean isfav=cursor.getInt(cursor.getColumnIndex("_selected"))==1;
					HistoryAddressRec r=new HistoryAddressRec(adr,description,isfav);
					res.add(r);
					logger.log(true, "getLastAddressList read r="+r);
				}
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
			cursor.close();
		logger.log(true, "getLastAddressList end res.size="+res.size());
		return res;
	}

	/**
	 * Stores an address as used now, updating the existing row for the same idx and type or
	 * inserting a new one. A null address or Address.EMPTY is only logged.
	 */
	public void writeAddressToHistory(Address adr, String fromto){
		logger.log(true, "writeAddressToHistory start fromType="+fromto+",adr="+adr);
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		if(adr!=null && adr!=Address.EMPTY){
			// оставить только 100 записей, избранные в первую очередь, затем самые новые
			db.delete(AddressHistoryDBHelper.TABLE_NAME,"ROWID not in ( select ROWID  from "+AddressHistoryDBHelper.TABLE_NAME+" order by "+ SELECTED + " DESC, "+AddressHistoryDBHelper.CREATETIME+" desc limit 100)", null);
			// The cast needs getSerializedAddress to return a SerializedLimeAddress; any other
			// type throws ClassCastException.
			SerializedLimeAddress sad=(SerializedLimeAddress)adr.getSerializedAddress();
			String[] paramsc=new String[]{Integer.toString(sad.getIdx()),sad.getType()};
			Cursor cursor=db.rawQuery("select IDX FROM "+TABLE_NAME+" WHERE "+" "+IDX+" = ? and "+TYPE+"=? ",paramsc);
			ContentValues cv=new ContentValues();
			// Milliseconds since the epoch, written as text. The double column's numeric affinity
			// lets SQLite store the value as a number, which the oldest-first read order relies
			// on.
			cv.put(CREATETIME,Long.toString(Calendar.getInstance().getTime().getTime()));
			cv.put(FROMTO,fromto);
			cv.put(IDX,sad.getIdx());
			cv.put(TYPE,sad.getType());
			ParamPoint pp=adr.getParamPoint();
			// Without a ParamPoint, lat and lon are not written: a new row gets nulls, and an
			// update keeps the values already stored.
			if(pp!=null){
				cv.put(LAT,pp.getLat());
				cv.put(LON,pp.getLon());
			}
			// ContentValues stores the boolean as 1 or 0, which matches the ==1 check in
			// getLastAddressList.
			cv.put(SELECTED,adr.getDisplayAddress().isFavorite());
			cv.put(DESCRIPTION,adr.getDisplayAddress().getName());
			if(cursor==null || cursor.getCount()==0){
				if(cursor!=null)
					cursor.close();
				db.insert(TABLE_NAME,null,cv);
			} else {
				cursor.close();
				// Updates every row with this idx and type and refreshes createtime, so the
				// address counts as newest for the next trim.
				db.update(TABLE_NAME,cv," "+IDX+" = ? and "+TYPE+"=? ",paramsc);
			}
		}
		logger.log(true, "writeAddressToHistory ok");
	}

}
