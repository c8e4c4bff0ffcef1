/*
 * Rebuilds LocationSettingsStates from a safe-parcel object. It reads field headers up to the
 * object's end, sets the flag matching each id, and passes all six flags to the constructor.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** @noinspection ALL*/
public final class LocationSettingsStatesCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectHeader(parcel);
        // A flag whose id is absent from the parcel stays false.
        boolean gpsUsable = false;
        boolean networkUsable = false;
        boolean bleUsable = false;
        boolean gpsPresent = false;
        boolean networkPresent = false;
        boolean blePresent = false;

        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // Ids map to flags in constructor order: 1 gpsUsable, 2 networkUsable, 3
                // bleUsable, 4 gpsPresent, 5 networkPresent, 6 blePresent. This matches
                // LocationSettingsStates.writeToParcel.
                case 1:
                    gpsUsable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    networkUsable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    bleUsable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    gpsPresent = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    networkPresent = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    blePresent = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still decodes.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        return new LocationSettingsStates(gpsUsable, networkUsable, bleUsable, gpsPresent, networkPresent, blePresent);
    }


    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsStates[size];
    }
}
