/*
 * Parcelable wrapper around a LocationRequest plus extra options: a client list, a tag, a module
 * id and three flags. It is written in the field-numbered safe-parcel layout that
 * LocationRequestInternalCreator reads back. forLocationRequest builds an instance with every
 * option at its default. equals compares every option, while toString prints the request followed
 * by the options that are set or always shown.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.Objects2;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

import java.util.Collections;
import java.util.List;

public final class LocationRequestInternal extends AbstractSafeParcelable {
    /**
     * Shared empty list used as the default client list, both by forLocationRequest and by the
     * creator when field 5 is absent. Collections.EMPTY_LIST throws on modification.
     */
    static final List DEFAULT_CLIENTS = Collections.EMPTY_LIST;
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new LocationRequestInternalCreator();
    private boolean enabled = true;
    private LocationRequest request;
    private List clients;
    private String tag;
    private boolean hideAppOps;
    private boolean forceCoarseLocation;
    private boolean exemptFromBackgroundThrottle;
    private String moduleId;

    LocationRequestInternal(LocationRequest request, List clients, String tag, boolean hideAppOps, boolean forceCoarseLocation, boolean exemptFromBackgroundThrottle, String moduleId) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
        this.hideAppOps = hideAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
        this.moduleId = moduleId;
    }

    /**
     * Example: forLocationRequest(r) gives empty clients, a null tag and module id, and all three
     * flags false. Its toString prints r followed by " hideAppOps=false clients=[]
     * forceCoarseLocation=false".
     */
    public static LocationRequestInternal forLocationRequest(LocationRequest request) {
        return new LocationRequestInternal(request, DEFAULT_CLIENTS, (String)null, false, false, false, (String)null);
    }

    @Override
    public final boolean equals(Object o) {
        if(!(o instanceof LocationRequestInternal)) {
            return false;
        } else {
            LocationRequestInternal other = (LocationRequestInternal)o;
            return Objects2.equalsObjects(this.request, other.request) && Objects2.equalsObjects(this.clients, other.clients) && Objects2.equalsObjects(this.tag, other.tag) && this.hideAppOps == other.hideAppOps && this.forceCoarseLocation == other.forceCoarseLocation && this.exemptFromBackgroundThrottle == other.exemptFromBackgroundThrottle && Objects2.equalsObjects(this.moduleId, other.moduleId);
        }
    }

    /**
     * Hashes the request alone, so instances that differ only in their options share a hash value.
     */
    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.request);
        if(this.tag != null) {
            builder.append(" tag=");
            builder.append(this.tag);
        }

        if(this.moduleId != null) {
            builder.append(" moduleId=");
            builder.append(this.moduleId);
        }

        builder.append(" hideAppOps=");
        builder.append(this.hideAppOps);
        builder.append(" clients=");
        builder.append(this.clients);
        builder.append(" forceCoarseLocation=");
        builder.append(this.forceCoarseLocation);
        if(this.exemptFromBackgroundThrottle) {
            builder.append(" exemptFromBackgroundThrottle");
        }

        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 4 are not written, and the creator skips them if present. The ids used
        // here must match LocationRequestInternalCreator. The position returned by writeHeader is
        // passed to finishObject to close the object.
        int head = ParcelWriter.writeHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
        ParcelWriter.writeTypedList(parcel, 5, this.clients, false);
        ParcelWriter.writeString(parcel, 6, this.tag, false);
        ParcelWriter.writeBoolean(parcel, 7, this.hideAppOps);
        ParcelWriter.writeBoolean(parcel, 8, this.forceCoarseLocation);
        ParcelWriter.writeBoolean(parcel, 9, this.exemptFromBackgroundThrottle);
        ParcelWriter.writeString(parcel, 10, this.moduleId, false);
        ParcelWriter.finishObject(parcel, head);
    }
}
