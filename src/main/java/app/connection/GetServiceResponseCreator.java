/*
 * Reads a GetServiceResponse from a parcel by scanning field headers up to the object's end,
 * mapping ids 1 to 4 to extras, features, version and connection info. Missing fields stay null or
 * 0 and unknown ids are skipped. The response is then built through its package-private
 * constructor.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import play.availability.FeatureVersion;

public final class GetServiceResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);

        Bundle extras = null;
        FeatureVersion[] featureVersions = null;
        int version = 0;
        ConnectionInfo connectionInfo = null;

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    featureVersions = (FeatureVersion[])ParcelReader.readTypedArray(parcel, header, FeatureVersion.CREATOR);
                    break;
                case 3:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // The nested object is decoded by ConnectionInfo.CREATOR, which reads its own
                    // fields 1 to 6 as a separate object.
                    connectionInfo = (ConnectionInfo)ParcelReader.readParcelable(parcel, header, ConnectionInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceResponse(extras, featureVersions, version, connectionInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceResponse[size];
    }
}
