/*
 * Rebuilds a ConnectionResult from a safe-parcel by walking field headers until the object end.
 * Field 2 becomes the code, field 3 the resolution PendingIntent and field 4 the message.
 */
package play.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import parcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        int extra = 0;
        String string = null;
        int code = 0;
        // Fields may arrive in any order, and absent ones keep the defaults of 0 and null.
        while (parcel.dataPosition() < objectHeader) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extra = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    string = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels carrying extra fields still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the object end taken from the header at the start.
        ParcelReader.ensureAtEnd(parcel, objectHeader);
        // Field 1 is the format version; the real class rebuilds from field 2 (status code) on.
        return new ConnectionResult(extra, pendingIntent, string);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array is typed ConnectionResult to match the objects this creator returns.
        return new ConnectionResult[i];
    }
}
