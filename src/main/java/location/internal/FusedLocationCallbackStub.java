/*
 * Receiving side of FusedLocationCallback. Transaction 1 is unparcelled into a StatusResult and
 * passed to the subclass's onResult. Any other code returns false, so the binder reports it
 * unhandled.
 */
package location.internal;

import binder.ParcelHelper;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        switch(transactionCode) {
        case 1:
            this.onResult((StatusResult) ParcelHelper.readParcelable(data, StatusResult.CREATOR));
            return true;
        default:
            return false;
        }
    }
}
