/*
 * Parcelable record of a caller's package name, feature id and attribution tag. It is written as a
 * safe-parcel object and read back by LocationClientInfoCreator.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** @noinspection ALL*/
public final class LocationClientInfo extends AbstractSafeParcelable {

    private final String packageName;
    private final String featureId;
    private final String attributionTag;

    LocationClientInfo(String packageName, String featureId, String attributionTag) {
        this.packageName = packageName;
        this.featureId = featureId;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // These field ids (1 featureId, 2 attributionTag, 5 packageName) must match the cases in
        // LocationClientInfoCreator. Write order does not matter, because the reader dispatches on
        // each id.
        int objectStart = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeString(dest, 1, this.featureId, false);
        ParcelWriter.writeString(dest, 2, this.attributionTag, false);
        ParcelWriter.writeString(dest, 5, this.packageName, false);
        ParcelWriter.finishObject(dest, objectStart);
    }

    public static final Parcelable.Creator<LocationClientInfo> CREATOR = new LocationClientInfoCreator();
}
