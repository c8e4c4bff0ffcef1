/*
 * Gives access to a shared-preferences file named by prefix plus package name. One
 * PLSharedPreferences per name is kept in a static map, so every PrefStore for the same file
 * shares it and locks on it. Construction compares the stored "version" with the app's versionCode
 * and empties the file when they differ. The accessors read and write single string entries under
 * that lock.
 */
package grs.cache;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefStore {
    /**
     * Keyed by prefix and package name joined without a separator, for example "x" and
     * "com.example" give "xcom.example".
     */
    private static final Map stores = new ConcurrentHashMap(16);
    private static final String TAG = "c";
    private final PLSharedPreferences prefs;

    public PrefStore(Context appContext, String fileNamePrefix) {
        String packageName = appContext.getPackageName();
        Logger.d(TAG, "get pkgname from context is{%s}", packageName);
        if (stores.containsKey(fileNamePrefix + packageName)) {
            // get the shared prefernce file
            this.prefs = (PLSharedPreferences) stores.get(fileNamePrefix + packageName);
        } else {
            // create a new shared preference file
            this.prefs = new PLSharedPreferences(appContext, fileNamePrefix + packageName);
            stores.put(fileNamePrefix + packageName, this.prefs);
        }
        // Checked on every construction, not only when the file is first opened.
        checkAppVersion(appContext);
    }

    /**
     * check stored version with current version
     */
    private void checkAppVersion(Context context) {
        Logger.i(TAG, "ContextHolder.getAppContext() from GRS is:" + ContextHolder.getAppContext());
        // The application context from ContextHolder is preferred when one is set.
        if (ContextHolder.getAppContext() != null) {
            // prefer the application context
            context = ContextHolder.getAppContext();
        }
        try {
            // versionCode is compared as a decimal string, for example 42 becomes "42".
            String currentVersion = Long.toString(context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 16384).versionCode);
            String storedVersion = getString("version", "");
            // On first use the stored value is "", which never equals a version string, so a new
            // file is also cleared and stamped.
            if (!currentVersion.equals(storedVersion)) {
                Logger.i(TAG, "app version changed! old version{%s} and new version{%s}", storedVersion,
                        currentVersion);
                // The whole shared file is cleared, affecting every PrefStore on the same name,
                // before the new version is written.
                clear();
                putString("version", currentVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(TAG, "get app version failed and catch NameNotFoundException");
        }
    }



    public void remove(String str) {
        if (this.prefs != null) {
            // Locking the shared prefs object serializes access across all stores that use the
            // same file.
            synchronized (this.prefs) {
                this.prefs.remove(str);
            }
        }
    }

    public void clear() {
        if (this.prefs != null) {
            synchronized (this.prefs) {
                this.prefs.clear();
            }
        }
    }

    /**
     * Returns defValue both when there is no prefs and when the key is absent.
     */
    public String getString(String key, String defValue) {
        if (this.prefs == null) {
            return defValue;
        }
        String string;
        synchronized (this.prefs) {
            string = this.prefs.getString(key, defValue);
        }
        return string;
    }

    public void putString(String k, String value) {
        if (this.prefs != null) {
            synchronized (this.prefs) {
                this.prefs.putString(k, value);
            }
        }
    }

    /**
     * Returns a new empty map without prefs; otherwise it returns whatever getAll of the
     * preferences object returns.
     */
    public Map getAll() {
        if (this.prefs == null) {
            return new HashMap();
        }
        Map all;
        synchronized (this.prefs) {
            all = this.prefs.getAll();
        }
        return all;
    }
}
