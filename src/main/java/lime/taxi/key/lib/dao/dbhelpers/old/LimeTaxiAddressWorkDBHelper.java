/*
 * Opens the local address database as one shared SQLiteOpenHelper tied to the application object,
 * and every address helper gets its connection here. onCreate and onUpgrade do nothing, so the
 * queries rely on tables this helper never creates.
 */
package lime.taxi.key.lib.dao.dbhelpers.old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.ClientApplication;

import app.geo.CrashLogger;

public class LimeTaxiAddressWorkDBHelper extends SQLiteOpenHelper {
    private static LimeTaxiAddressWorkDBHelper sInstance;

    private CrashLogger logger =  CrashLogger.getInstance();

    public static LimeTaxiAddressWorkDBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new LimeTaxiAddressWorkDBHelper(ClientApplication.getInstance());
        }
        return sInstance;
    }

    private LimeTaxiAddressWorkDBHelper(Context context) {
        super(context, Settings.ADDRESS_DB_NAME, null, Settings.ADDRESS_DB_VERSION);
        // Installs the crash logger as the process-wide handler for uncaught exceptions; because
        // the constructor is private and getInstance caches the instance, this runs once.
        Thread.setDefaultUncaughtExceptionHandler(logger);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
