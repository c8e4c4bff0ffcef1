/*
 * Sends location results and availability changes across a binder to a remote ILocationCallback.
 * Each method writes its argument into a fresh request parcel, transacts with a fixed code and
 * recycles the returned parcel.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;

import binder.ParcelHelper;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.BinderProxyBase;

public final class LocationCallbackProxy extends BinderProxyBase implements LocationCallbackInterface {

	LocationCallbackProxy(IBinder binder) {
		// This descriptor must equal the string LocationCallbackStub uses, because asInterface
		// looks up local implementations by it.
		super(binder, "com.google.android.gms.location.ILocationCallback");
	}

	@Override
	public final void onLocationResult(LocationResult locationResult) {
		Parcel data = this.obtainRequestParcel();
		ParcelHelper.writeParcelable(data, locationResult);
		// Codes 1 and 2 must match LocationCallbackStub.
		this.transactForParcel(1, data).recycle();
	}

	@Override
	public final void onLocationAvailability(LocationAvailability locationAvailability) {
		Parcel data = this.obtainRequestParcel();
		ParcelHelper.writeParcelable(data, locationAvailability);
		this.transactForParcel(2, data).recycle();
	}
}
