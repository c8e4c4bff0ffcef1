/*
 * Server-side base for binder callbacks. It registers itself as the local interface under the
 * descriptor, so a same-process queryLocalInterface returns this object. For call codes it checks
 * the interface token and then hands the call to the subclass's dispatchTransaction.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the user range are handled by Binder itself.
        if(code <= 16777215) {
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }

        if(handled) {
            return true;
        } else {
            handled = this.dispatchTransaction(code, data, reply, flags);
            return handled;
        }
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

}
