/*
 * Turns a GetServiceRequest into a parcel and back, with a numbered field for each member.
 * writeRequest is called from GetServiceRequest.writeToParcel and writes ids 1 to 8 and 10 to 15,
 * in that order, between writeHeader and finishObject. createFromParcel reads headers up to the
 * object's end and dispatches on the same ids. The two lists must stay in step: an id changed on
 * only one side makes the reader skip that field and keep its default.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;
import parcel.ParcelWriter;
import play.availability.FeatureVersion;

public final class GetServiceRequestCreator implements Parcelable.Creator {

    static void writeRequest(GetServiceRequest data, Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest);
        ParcelWriter.writeInt(dest, 1, data.protocolVersion);
        ParcelWriter.writeInt(dest, 2, data.minVersion);
        ParcelWriter.writeInt(dest, 3, data.connectionVersion);
        ParcelWriter.writeString(dest, 4, data.packageName, false);
        ParcelWriter.writeStrongBinder(dest, 5, data.accountAccessor, false);
        ParcelWriter.writeParcelableArray(dest, 6, data.scopes, flags, false);
        ParcelWriter.writeBundle(dest, 7, data.extras, false);
        ParcelWriter.writeParcelable(dest, 8, data.account, flags, false);
        // No field is written with id 9 and the reader has no case for it, so a 9 from another
        // writer falls to skipUnknownField.
        ParcelWriter.writeParcelableArray(dest, 10, data.features, flags, false);
        ParcelWriter.writeParcelableArray(dest,11, data.extraFeatures, flags,false);
        ParcelWriter.writeBoolean(dest, 12, data.forceResolution);
        ParcelWriter.writeInt(dest, 13, data.sessionId);
        ParcelWriter.writeBoolean(dest,14, data.includeAuth);
        // callingPackage is private, so it is read through its getter; the other members are
        // package-private and read directly.
        ParcelWriter.writeString(dest,15, data.getCallingPackage(),false);
        ParcelWriter.finishObject(dest, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // These defaults apply when a field is absent from the parcel. Example: a parcel holding
        // only field 1 with value 6 yields minVersion 0, no scopes, a null account and
        // forceResolution false.
        int protocolVersion         = 0;
        int minVersion              = 0;
        int connectionVersion       = 0;
        String packageName          = null;
        IBinder accountAccessor     = null;
        Scope[] scopes              = null;
        Bundle extras               = null;
        Account account             = null;
        FeatureVersion[] features   = null;
        FeatureVersion[] extraFeatures = null;
        boolean forceResolution     = false;
        int sessionId               = 0;
        boolean includeAuth         = false;
        String callPackage          = null;


        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    protocolVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    accountAccessor = ParcelReader.readStrongBinder(parcel, header);
                    break;
                case 6:
                    scopes = (Scope[])ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = (FeatureVersion[])ParcelReader.readTypedArray(parcel, header, FeatureVersion.CREATOR);
                    break;
                case 11:
                    extraFeatures = (FeatureVersion[])ParcelReader.readTypedArray(parcel,header, FeatureVersion.CREATOR);
                    break;
                case 12:
                    forceResolution = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    sessionId = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    includeAuth = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    callPackage = ParcelReader.readString(parcel,header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Going through the full constructor means a parcel with protocolVersion below 2 gets its
        // account resolved from field 5 and ignores field 8. From 2 up, both fields are kept.
        return new GetServiceRequest(
                                     protocolVersion,
                                     minVersion,
                                     connectionVersion,
                                     packageName,
                                     accountAccessor,
                                     scopes,
                                     extras,
                                     account,
                                     features,
                                     extraFeatures,
                                     forceResolution,
                                     sessionId,
                                     includeAuth,
                                     callPackage
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new GetServiceRequest[size];
    }
}
