/*
 * Opens the limetaxiclientdb SQLite database at version Settings.OTHER_DB_VERSION, whose only
 * table here is the address history. It is one process-wide helper, created lazily from the
 * application context. Creation, a downgrade and an upgrade from below 5 all build the table from
 * AddressHistoryDBHelper.CREATE_TABLE, so a downgrade or such an upgrade discards the stored
 * history.
 */
package lime.taxi.key.lib.dao.dbhelpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.ClientApplication;

import app.geo.CrashLogger;

public class LimeTaxiDBHelper extends SQLiteOpenHelper {
	private static LimeTaxiDBHelper sInstance=null;
	public static LimeTaxiDBHelper getInstance(){
		if(sInstance==null){
			sInstance=new LimeTaxiDBHelper(ClientApplication.getInstance());
		}
		return sInstance;
	}
	private CrashLogger logger=CrashLogger.getInstance();
	private LimeTaxiDBHelper(Context context) {
		super(context, "limetaxiclientdb", null, Settings.OTHER_DB_VERSION);
		// As in AddressHistoryDBHelper, this replaces the process-wide default uncaught exception
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(logger);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(AddressHistoryDBHelper.CREATE_TABLE);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion){
		logger.log(false,"onDowngrade limetaxiclientdb, oldVersion="+oldVersion+", newVersion="+newVersion);
		db.execSQL("DROP TABLE IF EXISTS " + AddressHistoryDBHelper.TABLE_NAME);
		db.execSQL(AddressHistoryDBHelper.CREATE_TABLE);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
						  int newVersion) {
		logger.log(false,"onUpgrade limetaxiclientdb, oldVersion="+oldVersion+", newVersion="+newVersion);
		// This branches on the old version: installs older than 5 are recreated, version 5
		// gets the new column.
		if(oldVersion<5){
			db.execSQL("DROP TABLE IF EXISTS " + AddressHistoryDBHelper.TABLE_NAME);
			db.execSQL(AddressHistoryDBHelper.CREATE_TABLE);
			logger.log(false,"onUpgrade recreate all");
		} else if(oldVersion<6){
			db.execSQL("ALTER TABLE "+AddressHistoryDBHelper.TABLE_NAME+" add column "+AddressHistoryDBHelper.DESCRIPTION+" TEXT");
			logger.log(false,"onUpgrade add to version 6 ok");
		}
	}

}
