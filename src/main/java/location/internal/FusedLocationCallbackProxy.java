/*
 * Proxy that sends onResult across a binder as transaction code 1, the code
 * FusedLocationCallbackStub dispatches. The reply only carries a possible exception and is
 * recycled at once.
 */
package location.internal;

import binder.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;

public final class FusedLocationCallbackProxy extends BinderProxyBase implements FusedLocationCallback {
    FusedLocationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onResult(StatusResult result) {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeParcelable(data, result);
        this.transactForParcel(1, data).recycle();
    }

}
