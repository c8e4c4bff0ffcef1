/*
 * Binder callback interface through which a LocationSettingsResult is delivered.
 */
package location.internal;

import android.os.IInterface;

import location.LocationSettingsResult;

public interface SettingsCallback extends IInterface {
    void onSettingsResult(LocationSettingsResult result);

}
