/*
 * Result of a location-settings check, carrying a Status and optional per-provider
 * LocationSettingsStates. It is sent as a safe-parcel object and read back by
 * LocationSettingsResultCreator.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** @noinspection ALL*/
public final class LocationSettingsResult extends AbstractSafeParcelable implements Result {

    private final Status status;
    private final LocationSettingsStates settingsStates;

    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new LocationSettingsResultCreator();

    /**
     * This constructor leaves settingsStates null, so callers of getSettingsStates must handle
     * null.
     */
    public LocationSettingsResult(Status status) {
        this(status, null);
    }

    public LocationSettingsResult(Status status, LocationSettingsStates settingsStates) {
        this.status = status;
        this.settingsStates = settingsStates;
    }


    @Override
    public final Status getStatus() {
        return this.status;
    }

    public final LocationSettingsStates getSettingsStates() {
        return this.settingsStates;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectStart = ParcelWriter.writeHeader(dest);
        // Ids 1 (status) and 2 (settings states) must match the cases in
        // LocationSettingsResultCreator.
        ParcelWriter.writeParcelable(dest, 1, this.getStatus(), flags, false);
        ParcelWriter.writeParcelable(dest, 2, this.getSettingsStates(), flags, false);
        ParcelWriter.finishObject(dest, objectStart);
    }
}
