/*
 * Binder-facing contract for delivering location results and availability changes.
 * LocationCallbackStub implements it on the receiving side and LocationCallbackProxy on the
 * calling side.
 */
package location;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {

	void onLocationResult(LocationResult locationResult);

	void onLocationAvailability(LocationAvailability locationAvailability);
}
