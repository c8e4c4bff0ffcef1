/*
 * Parcelable value holding a ClientSettings2 status, two flags, two int arrays and a version.
 * writeToParcel writes it and ConnectionInfoCreator reads it back through CREATOR, using the same
 * field ids 1 to 6 on both sides, so changing an id on one side breaks the round trip.
 * GetServiceResponse carries it as its field 4.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionInfo extends AbstractSafeParcelable{

    private final ClientSettings2 status;
    private final boolean resolvable;
    private final boolean connected;
    private final int[] ids;
    private final int version;
    private final int[] features;
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    public ConnectionInfo(
                   ClientSettings2 clientSettings2,
                   boolean resolvable,
                   boolean connected,
                   int[] reasonCodes,
                   int serverCodeVersion,
                   int[] scopeIds
    ){
        this.status = clientSettings2;
        this.resolvable = resolvable;
        this.connected = connected;
        // The parameters map as reasonCodes to ids and scopeIds to features; both arrays are
        // stored as passed, so the getters return the caller's arrays.
        this.ids = reasonCodes;
        this.version = serverCodeVersion;
        this.features = scopeIds;
    }

    public int[] getFeatures() {
        return this.features;
    }

    public boolean isResolvable() {
        return this.resolvable;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public int getVersion() {
        return this.version;
    }

    public final ClientSettings2 getStatus() {
        return this.status;
    }

    public int[] getIds() {
        return this.ids;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here goes back to finishObject after the last field, so every field
        // write must sit between these two calls.
        int header = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, this.status, flags, false);
        ParcelWriter.writeBoolean(dest, 2, this.isResolvable());
        ParcelWriter.writeBoolean(dest, 3, this.isConnected());
        ParcelWriter.writeIntArray(dest, 4, this.getIds(), false);
        ParcelWriter.writeInt(dest, 5, this.getVersion());
        ParcelWriter.writeIntArray(dest, 6, this.getFeatures(), false);
        ParcelWriter.finishObject(dest, header);
    }

}
