/*
 * Immutable value of five ints, two longs and two strings, sent across a Parcel as field ids 1 to
 * 9 in declaration order. ConnectionInfoCreator2 reads the same ids back and passes them to the
 * public constructor in that order.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public class ConnectionInfo2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionInfo2> CREATOR = new ConnectionInfoCreator2();

    /**
     * Arguments are stored by position. staticEndTimeMillis goes to startTime (id 4),
     * dynamicStartTimeMillis to endTime (id 5), dynamicLoadImageFlags to count (id 8) and
     * dynamicMode to index (id 9).
     */
    public ConnectionInfo2(int versionCode, int securityVersion, int staticFlags,
            long staticEndTimeMillis, long dynamicStartTimeMillis,
            String moduleName, String featureName,
            int dynamicLoadImageFlags, int dynamicMode) {
        this.code = versionCode;
        this.level = securityVersion;
        this.flags = staticFlags;
        this.startTime = staticEndTimeMillis;
        this.endTime = dynamicStartTimeMillis;
        this.name = moduleName;
        this.tag = featureName;
        this.count = dynamicLoadImageFlags;
        this.index = dynamicMode;
    }

    private final int code;
    private final int level;
    private final int flags;
    private final long startTime;
    private final long endTime;
    private final String name;
    private final String tag;
    private final int count;
    private final int index;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The returned position closes the object in finishObject. Ids 1 to 9 here must stay in
        // step with the cases in ConnectionInfoCreator2.
        int tempPosition = ParcelWriter.writeHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, code);
        ParcelWriter.writeInt(parcel, 2, level);
        ParcelWriter.writeInt(parcel, 3, flags);
        ParcelWriter.writeLong(parcel, 4, startTime);
        ParcelWriter.writeLong(parcel, 5, endTime);
        ParcelWriter.writeString(parcel, 6, name, false);
        ParcelWriter.writeString(parcel, 7, tag, false);
        ParcelWriter.writeInt(parcel, 8, count);
        ParcelWriter.writeInt(parcel, 9, index);
        ParcelWriter.finishObject(parcel, tempPosition);
    }
}
