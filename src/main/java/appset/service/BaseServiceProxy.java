/*
 * Shared binder plumbing for proxies. obtainRequestParcel starts a parcel with the interface
 * token. transactAndReadException sends that parcel, rethrows any exception the remote side wrote
 * into the reply, and recycles both parcels.
 */
package appset.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BaseServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BaseServiceProxy(IBinder binder, String s) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final void transactAndReadException(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(1, data, reply, 0);
                // readException throws if the remote side wrote an exception, so the method
                // returns normally only on a clean reply.
                reply.readException();
                return;
            } finally {
                // Both parcels are recycled here whether the transaction succeeded or threw, so
                // callers must not use data after this call.
                data.recycle();
                reply.recycle();
            }
        }
        catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
