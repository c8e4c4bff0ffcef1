/*
 * Immutable snapshot of six flags: whether GPS, network and BLE location are usable, and whether
 * each is present. It is sent as a safe-parcel object and read back by
 * LocationSettingsStatesCreator.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** @noinspection ALL*/
public final class LocationSettingsStates extends AbstractSafeParcelable {

    private final boolean gpsUsable;
    private final boolean networkUsable;
    private final boolean bleUsable;
    private final boolean gpsPresent;
    private final boolean networkPresent;
    private final boolean blePresent;

    /**
     * Arguments follow wire ids 1 to 6: the three usable flags first, then the three present
     * flags.
     */
    public LocationSettingsStates(boolean gpsUsable, boolean networkUsable, boolean bleUsable, boolean gpsPresent, boolean networkPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkPresent = networkPresent;
        this.blePresent = blePresent;
    }

    public final boolean getGpsPresent() {
        return gpsPresent;
    }

    public final boolean getGpsUsable() {
        return gpsUsable;
    }

    public final boolean getNetworkPresent() {
        return networkPresent;
    }

    public final boolean getBlePresent() {
        return blePresent;
    }

    public final boolean getNetworkUsable() {
        return networkUsable;
    }

    public final boolean getBleUsable() {
        return bleUsable;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectStart = ParcelWriter.writeHeader(dest);
        // Each flag has its own id, 1 to 6 in constructor order, and LocationSettingsStatesCreator
        // maps the same ids back. Changing one side alone swaps flags: for example, writing
        // gpsPresent under id 1 would make the reader set gpsUsable from it.
        ParcelWriter.writeBoolean(dest, 1, this.getGpsUsable());
        ParcelWriter.writeBoolean(dest, 2, this.getNetworkUsable());
        ParcelWriter.writeBoolean(dest, 3, this.getBleUsable());
        ParcelWriter.writeBoolean(dest, 4, this.getGpsPresent());
        ParcelWriter.writeBoolean(dest, 5, this.getNetworkPresent());
        ParcelWriter.writeBoolean(dest, 6, this.getBlePresent());
        ParcelWriter.finishObject(dest, objectStart);
    }

    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator();
}
