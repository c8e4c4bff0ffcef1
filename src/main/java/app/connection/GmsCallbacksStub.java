/*
 * Binder stub for the IGmsCallbacks interface that unpacks each incoming transaction and forwards
 * it to the matching ICallbacks method of a subclass.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import location.internal.BinderStub;
import binder.ParcelHelper;

public abstract class GmsCallbacksStub extends BinderStub implements ICallbacks {

	public GmsCallbacksStub() {
		super("com.google.android.gms.common.internal.IGmsCallbacks");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		// Code 1 goes to onPostInitWithBundle and code 3 to onPostInitComplete, each reading an
		// int, a binder and a parcelable in that order. Code 2 reads an int and a Bundle for
		// onStatus. Other codes return false without replying.
		if (code != 1) {
			if (code != 2) {
				if (code != 3) {
					return false;
				}
				this.onPostInitComplete(data.readInt(), data.readStrongBinder(), (GetServiceResponse) ParcelHelper.readParcelable(data, GetServiceResponse.CREATOR));
			} else {
				this.onStatus(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
			}
		} else {
			this.onPostInitWithBundle(data.readInt(), data.readStrongBinder(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
		}
		// Reached only by the three handled codes.
		reply.writeNoException();
		return true;
	}
}
