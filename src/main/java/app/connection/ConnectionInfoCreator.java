/*
 * Rebuilds a ConnectionInfo from a parcel by reading field headers up to the object's end position
 * and dispatching on field ids 1 to 6. Fields that never appear keep their defaults of null, false
 * or 0. Unknown ids are skipped, so parcels from a writer with extra fields can still be read.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readObjectHeader(parcel);
        ClientSettings2 status = null;
        boolean resolvable = false;
        boolean connected = false;
        int[] ids = null;
        int version = 0;
        int[] features = null;

        // The loop stops at the end position from readObjectHeader, so data after this object in
        // the parcel is left for the caller.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    status = (ClientSettings2)ParcelReader.readParcelable(parcel, header, ClientSettings2.CREATOR);
                    break;
                case 2:
                    resolvable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    connected = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    ids = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    features = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(status, resolvable, connected, ids,version, features);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new ConnectionInfo[size];
    }
}
