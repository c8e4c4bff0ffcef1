/*
 * Rebuilds a ConnectionInfo2 from a Parcel. It walks tagged fields up to the end position read
 * from the object header, stores each known id from 1 to 9 in a local, and skips any other id. It
 * then passes the locals to the constructor in the order the writer uses. Because dispatch is by
 * id, fields may arrive in any order, and a repeated id overwrites the earlier value.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConnectionInfoCreator2
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readObjectHeader(parcel);
        // Any field missing from the parcel keeps the default set here, which is zero or null for
        // every field except dynamicMode.
        int versionCode = 0;
        int securityVersion = 0;
        int staticFlags = 0;
        long staticEndTimeMillis = 0L;
        long dynamicStartTimeMillis = 0L;
        String moduleName = null;
        String featureName = null;
        int dynamicLoadImageFlags = 0;
        // dynamicMode alone defaults to -1, so a parcel without id 9 yields an index of -1 rather
        // than 0.
        int dynamicMode = -1;
        while (parcel.dataPosition() < endPosition) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    securityVersion = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    staticFlags = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    staticEndTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    dynamicStartTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 6: {
                    moduleName = ParcelReader.readString(parcel, header);
                    break;
                }
                case 7: {
                    featureName = ParcelReader.readString(parcel, header);
                    break;
                }
                case 8: {
                    dynamicLoadImageFlags = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    dynamicMode = ParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    // Ids outside 1 to 9 are stepped over, so a writer that adds extra fields
                    // stays readable.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, endPosition);
        // Argument order must match the constructor's positional mapping. For example, the id 4
        // long becomes startTime and the id 5 long becomes endTime.
        return new ConnectionInfo2(versionCode, securityVersion, staticFlags,
                staticEndTimeMillis, dynamicStartTimeMillis, moduleName, featureName, dynamicLoadImageFlags, dynamicMode);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConnectionInfo2[n];
    }
}
