/*
 * Rebuilds a FeatureVersion from a parcel by walking its tagged fields until the end position
 * given by the object header. Fields may therefore come in any order, and ids other than 1, 2 and
 * 3 are skipped.
 */
package play.availability;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads a {@link FeatureVersion} as FeatureVersion.writeToParcel writes it: field 1 the name,
 * field 2 the fallback version, field 3 the version.
 */
public final class FeatureVersionCreator implements Parcelable.Creator<FeatureVersion> {
    @Override // android.os.Parcelable.Creator
    public final FeatureVersion createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readObjectHeader(parcel);
        String name = null;
        int fallbackVersion = 0;
        // Defaults used when a field is absent: name null, fallbackVersion 0 and version -1.
        long version = -1;
        while (parcel.dataPosition() < objectHeader) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    fallbackVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Hands the end position from the object header to ensureAtEnd once the loop has consumed
        // every field.
        ParcelReader.ensureAtEnd(parcel, objectHeader);
        return new FeatureVersion(name, fallbackVersion, version);
    }

    @Override // android.os.Parcelable.Creator
    public final FeatureVersion[] newArray(int size) {
        // Returns an array of nulls of the given size, as Parcelable.Creator requires for typed
        // arrays.
        return new FeatureVersion[size];
    }
}
