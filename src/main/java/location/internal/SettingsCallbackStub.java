/*
 * Receiving side of SettingsCallback. Transaction 1 is unparcelled into a LocationSettingsResult
 * and passed to the subclass's onSettingsResult. Other codes return false and are reported
 * unhandled.
 */
package location.internal;

import binder.ParcelHelper;

import android.os.Parcel;

import location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends BinderStub implements SettingsCallback {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        switch(transactionCode) {
        case 1:
            this.onSettingsResult((LocationSettingsResult)ParcelHelper.readParcelable(data, LocationSettingsResult.CREATOR));
            return true;
        default:
            return false;
        }
    }

}
