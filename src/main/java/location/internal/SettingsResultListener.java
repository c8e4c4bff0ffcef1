/*
 * Bridges a binder settings callback to a pending API result by handing the unparcelled settings
 * result to the holder.
 */
package location.internal;

import app.connection.Preconditions;
import com.google.android.gms.common.api.internal.BaseImplementation;

import location.LocationSettingsResult;

/**
 * Passes one settings result to a non-null ResultHolder.
 */
final class SettingsResultListener extends SettingsCallbackStub {
    private BaseImplementation.ResultHolder callback;

    public SettingsResultListener(BaseImplementation.ResultHolder callback) {
        Preconditions.checkArgumentWithMessage(callback != null, "listener can\'t be null.");
        this.callback = callback;
    }

    @Override
    public final void onSettingsResult(LocationSettingsResult settingsResult) {
        this.callback.setResult(settingsResult);
        // The reference is cleared after delivery, so this binder keeps no hold on the holder and
        // only the first result can be delivered.
        this.callback = null;
    }
}
