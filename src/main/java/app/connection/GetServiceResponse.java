/*
 * Parcelable holder of extras, a feature list, a version and a ConnectionInfo. It is written here
 * with field ids 1 to 4 and read back by GetServiceResponseCreator through CREATOR with the same
 * ids, so the two must stay in step.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import play.availability.FeatureVersion;

public final class GetServiceResponse extends AbstractSafeParcelable {
    Bundle extras;
    FeatureVersion[] features;
    int version;
    ConnectionInfo connectionInfo;
    public static final Parcelable.Creator<GetServiceResponse> CREATOR = new GetServiceResponseCreator();

    GetServiceResponse(
                       Bundle extras,
                       FeatureVersion[] features,
                       int version,
                       ConnectionInfo connectionInfo) {
        // All four values are stored as passed, without copying; any of them can be null or 0
        // after reading a parcel that lacks the field.
        this.extras = extras;
        this.features = features;
        this.version = version;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeBundle(dest, 1, this.extras, false);
        ParcelWriter.writeParcelableArray(dest, 2, this.features, flags, false);
        ParcelWriter.writeInt(dest, 3, this.version);
        ParcelWriter.writeParcelable(dest, 4, this.connectionInfo, flags, false);
        ParcelWriter.finishObject(dest, header);
    }
}
