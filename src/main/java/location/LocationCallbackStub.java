/*
 * Receiving side of the ILocationCallback binder interface. Incoming transactions are decoded and
 * routed to onLocationResult and onLocationAvailability, which subclasses supply.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.BinderStub;
import binder.ParcelHelper;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {

	/**
	 * Returns null for a null binder. If the binder lives in this process and implements the
	 * interface, it returns the local object; otherwise it returns a LocationCallbackProxy that
	 * forwards calls over the binder.
	 */
	public static LocationCallbackInterface asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		} else {
			IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
			return iInterface instanceof LocationCallbackInterface ? (LocationCallbackInterface) iInterface : new LocationCallbackProxy(iBinder);
		}
	}

	public LocationCallbackStub() {
		super("com.google.android.gms.location.ILocationCallback");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) {
		// Code 1 carries a LocationResult and code 2 a LocationAvailability. Any other code
		// returns false, so the transaction is reported as unhandled.
		if (code != 1) {
			if (code != 2) {
				return false;
			} else {
				onLocationAvailability((LocationAvailability) ParcelHelper.readParcelable(src, LocationAvailability.CREATOR));
				return true;
			}
		}else{
			onLocationResult((LocationResult) ParcelHelper.readParcelable(src, LocationResult.CREATOR));
			return true;
		}
	}
}
