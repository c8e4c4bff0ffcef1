/*
 * Parcelable command sent to the location service through requestUpdates. It holds an operation
 * code, an optional LocationRequestInternal, up to three callback binders and an optional
 * PendingIntent. The constructor turns raw binders into interfaces. writeToParcel turns them back
 * into binders under field ids 3, 5 and 6, the same ids LocationRequestUpdateCreator reads.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import location.LocationCallbackInterface;
import location.LocationCallbackStub;
import location.LocationListener;
import location.LocationListenerStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public final class LocationRequestUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new LocationRequestUpdateCreator();
    /**
     * FusedLocationClient sends 1 when requesting updates and 2, through forListener, when
     * removing them. The creator uses 1 when field 1 is absent.
     */
    private int operation;
    private LocationRequestInternal request;
    private LocationListener locationListener;
    private PendingIntent pendingIntent;
    private LocationCallbackInterface locationCallback;
    private FusedLocationCallback fusedCallback;

    LocationRequestUpdate(int operation, LocationRequestInternal request, IBinder listenerBinder, PendingIntent pendingIntent, IBinder callbackBinder, IBinder fusedCallbackBinder) {
        this.operation = operation;
        this.request = request;
        this.locationListener = (LocationListener)(listenerBinder == null ? null : LocationListenerStub.asInterface(listenerBinder));
        this.pendingIntent = pendingIntent;
        this.locationCallback = (LocationCallbackInterface)(callbackBinder == null ? null : LocationCallbackStub.asInterface(callbackBinder));
        if(fusedCallbackBinder == null) {
            this.fusedCallback = null;
        } else {
            // A same-process binder that already implements FusedLocationCallback is kept as it
            // is. Any other binder is wrapped in FusedLocationCallbackProxy, so its onResult
            // crosses the binder as transaction 1.
            IInterface local = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if(local instanceof FusedLocationCallback) {
                this.fusedCallback = (FusedLocationCallback)local;
            } else {
                this.fusedCallback = new FusedLocationCallbackProxy(fusedCallbackBinder);
            }

        }
    }

    /**
     * Builds an operation-2 update that carries the listener's binder in the callback slot and the
     * optional fused callback binder. listener must be non-null, because asBinder is called on it.
     */
    public static LocationRequestUpdate forListener(LocationCallbackInterface listener, FusedLocationCallback callback) {
        return new LocationRequestUpdate(2, (LocationRequestInternal)null, (IBinder)null, (PendingIntent)null, listener.asBinder(), callback != null ? callback.asBinder() : null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int head = ParcelWriter.writeHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.operation);
        ParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        // Each interface is converted back to its binder, and a null interface writes a null
        // binder.
        IInterface binderInterface = this.locationListener;
        ParcelWriter.writeStrongBinder(parcel, 3, binderInterface == null ? null : binderInterface.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        binderInterface = this.locationCallback;
        ParcelWriter.writeStrongBinder(parcel, 5, binderInterface == null ? null : binderInterface.asBinder(), false);
        binderInterface = this.fusedCallback;
        ParcelWriter.writeStrongBinder(parcel, 6, binderInterface == null ? null : binderInterface.asBinder(), false);
        ParcelWriter.finishObject(parcel, head);
    }
}
