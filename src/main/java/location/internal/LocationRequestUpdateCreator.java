/*
 * Reads a LocationRequestUpdate from the layout written by LocationRequestUpdate.writeToParcel. It
 * loops over field headers until the end offset and keeps the defaults for absent fields. The
 * binders read here go to the constructor, which wraps them into listener and callback interfaces.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class LocationRequestUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder fusedCallbackBinder = null;
        IBinder callbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder listenerBinder = null;
        LocationRequestInternal request = null;
        int end = ParcelReader.readObjectHeader(parcel);
        // Example: a parcel with only field 2 yields operation 1 with that request and all binders
        // null.
        int operation = 1;

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
            case 1:
                operation = ParcelReader.readInt(parcel, header);
                break;
            case 2:
                request = (LocationRequestInternal)ParcelReader.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
                break;
            case 3:
                listenerBinder = ParcelReader.readStrongBinder(parcel, header);
                break;
            case 4:
                pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                break;
            case 5:
                callbackBinder = ParcelReader.readStrongBinder(parcel, header);
                break;
            case 6:
                fusedCallbackBinder = ParcelReader.readStrongBinder(parcel, header);
                break;
            default:
                // Unknown ids are skipped, so parcels that carry extra fields still read.
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestUpdate(operation, request, listenerBinder, pendingIntent, callbackBinder, fusedCallbackBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestUpdate[size];
    }

}
