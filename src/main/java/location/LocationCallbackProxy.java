package location;

import android.os.IBinder;

import location.internal.BinderProxyBase;

public final class LocationCallbackProxy extends BinderProxyBase implements LocationCallbackInterface {

	/**
	 * The descriptor must equal the one LocationCallbackStub registers and queries.
	 */
	LocationCallbackProxy(IBinder binder) {
		super(binder, "com.google.android.gms.location.ILocationCallback");
	}
}
