/*
 * Client-side proxy over a remote IBinder for the IGmsServiceBroker interface. getService marshals
 * its arguments into a Parcel and makes a blocking transact call.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServiceBrokerProxy implements IServiceBroker {
	private final IBinder remote;

	ServiceBrokerProxy(IBinder remote) {
		this.remote = remote;
	}

	public final IBinder asBinder() {
		return remote;
	}

	public final void getService(ICallbacks iCallbacks, GetServiceRequest getServiceRequest) {
		try {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
				IBinder binder = null;
				if (iCallbacks != null) {
					binder = iCallbacks.asBinder();
				}
				data.writeStrongBinder(binder);
				// A leading 1 or 0 tells the receiver whether a request follows, so a null request
				// is sent as just the 0.
				if (getServiceRequest != null) {
					data.writeInt(1);
					GetServiceRequestCreator.writeRequest(getServiceRequest, data, 0);
				} else {
					data.writeInt(0);
				}
				this.remote.transact(46, data, reply, 0);
				// Rethrows any exception the remote side wrote into the reply.
				reply.readException();
			} finally {
				// Both parcels are recycled even when transact or readException throws.
				reply.recycle();
				data.recycle();
			}
		} catch (RemoteException e) {
			// The RemoteException is rethrown unchanged even though getService declares no checked
			// exception. The outer throw only satisfies the compiler, because sneakyThrow never
			// returns.
			throw ServiceBrokerProxy.<RuntimeException>sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
