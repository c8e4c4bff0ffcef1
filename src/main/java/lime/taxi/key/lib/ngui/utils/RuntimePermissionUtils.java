/*
 * Wraps Android runtime-permission calls: requests through an activity or a fragment, a grant
 * check, and opening this app's system settings page. One lazily created shared instance holds the
 * application context, which supplies the package name for the settings link.
 */
package lime.taxi.key.lib.ngui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import lime.taxi.key.lib.ngui.AbstractBaseFragment;
import lime.taxi.key.lib.ngui.ClientApplication;

public class RuntimePermissionUtils {

    private Context appContext;
    private static RuntimePermissionUtils instance;

    public static RuntimePermissionUtils getInstance() {
        if (instance == null) {
            instance = new RuntimePermissionUtils();
        }
        return instance;
    }

    public RuntimePermissionUtils() {
        appContext = ClientApplication.getInstance().getApplicationContext();
    }

    public void requestPermissionFromActivity(Activity activity, String permission, int requestCode) {
        // Requests are sent only on API 23 and above. On older versions nothing is requested,
        // since permissions there are granted at install.
        if(Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions( new String[]{permission}, requestCode);
        }
    }

    public void requestPermissionFromFragment(AbstractBaseFragment fragment, String permission, int requestCode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(new String[]{ permission }, requestCode);
        }
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result comes back to the fragment under requestCode, so its activity-result handler must
     * check that code.
     */
    public void openAppSettings(AbstractBaseFragment fragment, int requestCode) {
        Intent i = new Intent(
                android.provider.Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + appContext.getPackageName()));

        fragment.startActivityForResult(i, requestCode);
    }
}
