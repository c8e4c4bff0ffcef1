/*
 * Rebuilds a LocationClientInfo from a safe-parcel object. It reads field headers until the
 * object's end position and dispatches on each field id.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** @noinspection ALL*/
public final class LocationClientInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectHeader(parcel);
        // Any field missing from the parcel keeps its empty-string default.
        String featureId = "";
        String attributionTag = "";
        String packageName = "";

        while(parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {

                case 1:
                    featureId = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    attributionTag = ParcelReader.readString(parcel, header);
                    break;

                case 5:
                    packageName = ParcelReader.readString(parcel, header);
                    break;

                default:
                    // Unknown ids are skipped using their header, so a parcel with extra fields
                    // still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, position);
        // The constructor takes packageName first, unlike the wire order, where packageName is id
        // 5.
        return new LocationClientInfo(packageName, featureId, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationClientInfo[size];
    }
}
