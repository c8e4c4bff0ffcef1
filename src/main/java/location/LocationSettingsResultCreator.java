/*
 * Reads a LocationSettingsResult from a safe-parcel object. It loops over field headers to the
 * object's end, decoding id 1 as a Status and id 2 as LocationSettingsStates, each with its
 * CREATOR.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcel.ParcelReader;

/** @noinspection ALL*/
public final class LocationSettingsResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectHeader(parcel);
        // Both values stay null when their field is missing, so the result can carry a null
        // status.
        Status status = null;
        LocationSettingsStates settingsStates = null;
        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    settingsStates = (LocationSettingsStates) ParcelReader.readParcelable(parcel, header, LocationSettingsStates.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped using their header, so extra fields do not stop the
                    // read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        return new LocationSettingsResult(status, settingsStates);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
