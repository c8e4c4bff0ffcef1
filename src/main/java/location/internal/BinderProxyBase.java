/*
 * Client-side base for hand-written binder proxies. A subclass gets a request parcel already
 * stamped with the interface token from obtainRequestParcel and fills in its arguments. It then
 * sends the parcel through transact when no reply body is needed, or through transactForParcel
 * when it must read the reply. Both send helpers recycle the request parcel and rethrow any
 * exception the remote side wrote into the reply.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Returns the reply unrecycled so the caller can read it, and the caller must recycle it. A
     * RemoteException from the call escapes unchecked through sneakyThrow.
     */
    protected final Parcel transactForParcel(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();

            Parcel result;
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
                result = reply;
            } catch (RuntimeException e) {
                // The reply is recycled only on failure, because on success it is handed to the
                // caller.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected final void transact(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }

    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
