/*
 * Base for binder objects that the remote service calls back into. It registers itself as the
 * local interface, checks the interface token on ordinary calls, and hands each call to the
 * subclass's dispatchTransaction.
 */
package appset.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseServiceStub extends Binder implements IInterface {
    protected BaseServiceStub(String s) {
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override  // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie past the last user transaction code and go to Binder first for
        // its built-in transactions; any that Binder leaves unhandled still fall through to
        // dispatchTransaction.
        if(code > 0xFFFFFF) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply, flags);
    }
}
