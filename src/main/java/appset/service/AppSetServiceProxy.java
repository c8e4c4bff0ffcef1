/*
 * Client-side binder proxy for the app set service. getAppSetId writes the interface token, the
 * request and the callback binder into one parcel and sends it as transaction 1.
 */
package appset.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import appset.data.AppSetIdRequest;

public final class AppSetServiceProxy extends BaseServiceProxy implements IInterface {
    AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void getAppSetId(AppSetIdRequest appSetIdRequest, AppSetIdCallback callback) {
        Parcel data = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(data, appSetIdRequest);
        ParcelUtils.writeStrongInterface(data, callback);
        this.transactAndReadException(1, data);
    }
}
