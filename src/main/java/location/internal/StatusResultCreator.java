/*
 * Rebuilds a StatusResult from the safe-parcel layout. It reads field headers until the object's
 * end offset, takes field 1 as the Status and skips every other id. If field 1 is absent, the
 * result holds a null status.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcel.ParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int end = ParcelReader.readObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
            case 1:
                status = (Status)ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
