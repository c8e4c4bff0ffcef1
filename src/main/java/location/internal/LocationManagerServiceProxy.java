/*
 * Binder proxy for LocationManagerService. Each method writes the interface token and its
 * arguments into a request parcel and sends it with a fixed transaction code. Only getLastLocation
 * reads a reply body; the other methods only check the reply for a remote exception.
 */
package location.internal;

import binder.ParcelHelper;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import location.LocationRequestBatch;

public final class LocationManagerServiceProxy extends BinderProxyBase implements LocationManagerService {
    LocationManagerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void requestUpdates(LocationRequestUpdate update) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeParcelable(data, update);
        this.transact(59, data);
    }

    @Override
    public final void requestUpdatesWithCallback(LocationRequestBatch batch, SettingsCallback callback, String moduleId) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeParcelable(data, batch);
        // The callback and then the module id follow the batch, and the service must read them in
        // this order.
        ParcelHelper.writeInterface(data, callback);
        data.writeString(moduleId);
        this.transact(63, data);
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeBoolean(data, enabled);
        this.transact(12, data);
    }

    @Override
    public final Location getLastLocation(String packageName) {
        Parcel data = this.obtainRequestParcel();
        data.writeString(packageName);
        // transactForParcel hands over an unrecycled reply, which is recycled here after the
        // Location is read. A RemoteException escapes unchecked although this method declares
        // none.
        Parcel reply = this.transactForParcel(21, data);
        Location location = (Location)ParcelHelper.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

}
