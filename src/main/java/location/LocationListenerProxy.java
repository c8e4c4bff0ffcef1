/*
 * Caller-side binder proxy for the ILocationListener interface. It only binds the descriptor and
 * declares no methods of its own.
 */
package location;

import android.os.IBinder;

import location.internal.BinderProxyBase;

public final class LocationListenerProxy extends BinderProxyBase implements LocationListener {

	LocationListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.location.ILocationListener");
	}
}
