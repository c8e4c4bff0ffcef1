/*
 * Receiving side of ILocationListener. asInterface returns null for a null binder, the local
 * object when the binder is in this process and implements LocationListener, and a
 * LocationListenerProxy otherwise.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;

import location.internal.BinderStub;

public abstract class LocationListenerStub extends BinderStub implements LocationListener {

	public static LocationListener asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		} else {
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
			return iInterface instanceof LocationListener ? (LocationListener) iInterface : new LocationListenerProxy(binder);
		}
	}

	protected LocationListenerStub() {
		super("com.google.android.gms.location.ILocationListener");
	}
}
