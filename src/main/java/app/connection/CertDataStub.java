/*
 * Server-side binder stub for CertData that hands BinderStub the ICertData descriptor and routes
 * each incoming transaction by code to getVersion or getCertificate, which a subclass supplies.
 */
package app.connection;

import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;
import location.internal.BinderStub;

public abstract class CertDataStub extends BinderStub implements CertData {

	public CertDataStub() {
		super("com.google.android.gms.common.internal.ICertData");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Code 1 replies with the certificate as a binder interface and code 2 with the version as
		// an int. Any other code returns false and writes no reply.
		if (code != 1) {
			if (code == 2) {
				int version = getVersion();
				reply.writeNoException();
				reply.writeInt(version);
				return true;
			}
			return false;
		}
		IObjectWrapper certificate = getCertificate();
		reply.writeNoException();
		ParcelHelper.writeInterface(reply, certificate);
		return true;
	}
}
