/*
 * Receives binder calls from the remote service and turns transaction code 1 into an onResult
 * call, reading a Status and then an AppSetIdInfo from the parcel in that order.
 */
package appset.service;

import android.os.Parcel;

import appset.data.AppSetIdInfo;

import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends BaseServiceStub implements AppSetIdCallback {
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override  // appset.service.BaseServiceStub
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, and BaseServiceStub.onTransact passes that back as
        // unhandled.
        if(code == 1) {
            this.onResult((Status) ParcelUtils.readParcelable(data, Status.CREATOR), (AppSetIdInfo) ParcelUtils.readParcelable(data, AppSetIdInfo.CREATOR));
            return true;
        }

        return false;
    }
}
