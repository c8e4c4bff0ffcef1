/*
 * Reads a LocationRequestBatch from a safe-parcel object. It loops over field headers up to the
 * object's end, sending ids 1, 2, 3 and 5 to the request list, the two flags and the client info.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import parcel.ParcelReader;

/** @noinspection ALL*/
public final class LocationRequestBatchCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectHeader(parcel);
        // Absent fields keep these defaults: a null list, false flags and null client info.
        ArrayList locationRequestList = null;
        boolean alwaysShow = false;
        boolean needBle = false;
        LocationClientInfo clientInfo = null;
        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {

                case 1:
                    // Each element of the list is built with LocationRequest.CREATOR.
                    locationRequestList = ParcelReader.readTypedList(parcel, header, LocationRequest.CREATOR);
                    break;

                case 2:
                    alwaysShow = ParcelReader.readBoolean(parcel, header);
                    break;

                case 3:
                    needBle = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5:
                    clientInfo = (LocationClientInfo) ParcelReader.readParcelable(parcel, header, LocationClientInfo.CREATOR);
                    break;

                default:
                    // Unknown ids are skipped using their header, so a parcel with extra fields
                    // still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        return new LocationRequestBatch(locationRequestList, alwaysShow, needBle, clientInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestBatch[size];
    }
}
