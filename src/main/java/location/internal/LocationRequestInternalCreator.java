/*
 * Reads a LocationRequestInternal from the safe-parcel layout. The object header gives the end
 * position, then the loop reads field headers and dispatches on the field id. Fields may therefore
 * arrive in any order, and unknown ids are skipped. Fields that are absent keep the defaults set
 * before the loop.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;

import parcel.ParcelReader;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // These defaults match forLocationRequest: empty clients, a null tag and module id, and
        // false flags. The request itself stays null when field 1 is missing.
        List clients = LocationRequestInternal.DEFAULT_CLIENTS;
        boolean hideAppOps = false;
        boolean forceCoarseLocation = false;
        boolean exemptFromBackgroundThrottle = false;
        String tag = null;
        LocationRequest request = null;
        String moduleId = null;

        // Each read advances dataPosition past one field, so the loop stops on reaching the end
        // offset taken from the object header.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
            case 1:
                request = (LocationRequest)ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                break;
            case 2:
            case 3:
            case 4:
            // Ids 2 to 4 and any unknown id fall through to skipUnknownField. Example: a parcel
            // carrying fields 1, 3 and 6 yields the request and the tag, with field 3 skipped.
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;
            case 5:
                // Clients are read as a typed list of ClientIdentity entries.
                clients = ParcelReader.readTypedList(parcel, header, ClientIdentity.CREATOR);
                break;
            case 6:
                tag = ParcelReader.readString(parcel, header);
                break;
            case 7:
                hideAppOps = ParcelReader.readBoolean(parcel, header);
                break;
            case 8:
                forceCoarseLocation = ParcelReader.readBoolean(parcel, header);
                break;
            case 9:
                exemptFromBackgroundThrottle = ParcelReader.readBoolean(parcel, header);
                break;
            // This is the last case, so it needs no break.
            case 10:
                moduleId = ParcelReader.readString(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestInternal(request, clients, tag, hideAppOps, forceCoarseLocation, exemptFromBackgroundThrottle, moduleId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestInternal[size];
    }
}
