/*
 * Reads a LocationRequestData from a safe-parcel object. It collects two int fields and two long
 * fields by id and passes them to the constructor.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** @noinspection ALL*/
public final class LocationRequestDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectHeader(parcel);
        // Defaults used when a field is absent: priority and numUpdates are 1, and interval and
        // fastestInterval are -1.
        int priority = 1;
        int numUpdates = 1;
        long interval = -1L;
        long fastestInterval = -1L;

        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // readInt is used for ids 1 and 2 and readLong for ids 3 and 4, so a writer must
                // use these types for these ids.
                case 1:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    numUpdates = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    interval = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    fastestInterval = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        return new LocationRequestData(priority, numUpdates, interval, fastestInterval);
    }


    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestData[size];
    }

}
