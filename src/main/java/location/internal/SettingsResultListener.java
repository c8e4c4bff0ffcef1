package location.internal;

import app.connection.Preconditions;
import app.lifecycle.ResultListener;

import location.LocationSettingsResult;

/**
 * Passes one settings result to a non-null ResultListener.
 */
final class SettingsResultListener extends SettingsCallbackStub {
    private ResultListener callback;

    public SettingsResultListener(ResultListener callback) {
        Preconditions.checkArgumentWithMessage(callback != null, "listener can\'t be null.");
        this.callback = callback;
    }

    @Override
    public final void onSettingsResult(LocationSettingsResult settingsResult) {
        this.callback.onResult(settingsResult);
        // The listener is dropped after the first delivery, so a later call finds it null.
        this.callback = null;
    }
}
