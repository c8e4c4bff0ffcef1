/*
 * Parcelable request naming a package, versions, an account or account binder, scopes, extras,
 * feature lists and flags. GetServiceRequestCreator writes and reads it field by field, and its
 * read path goes through the package-private constructor. As a result, the package-name and
 * account rules below also apply to parcels read back. The public two-argument constructor sets
 * only the versions, forceResolution and the calling package; all other fields keep their Java
 * defaults.
 */
package app.connection;

import com.google.android.gms.common.internal.AccountAccessor;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import play.availability.ApiAvailability;
import play.availability.FeatureVersion;

public class GetServiceRequest extends AbstractSafeParcelable{

    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    final int protocolVersion;
    final int minVersion;
    int connectionVersion;
    int sessionId;
    String packageName;
    IBinder accountAccessor;
    Scope[] scopes;
    Bundle extras;
    Account account;
    FeatureVersion[] features;
    FeatureVersion[] extraFeatures;

    private String callingPackage;
    boolean forceResolution;
    boolean includeAuth;

    GetServiceRequest(
                     int protocolVersion,
                     int minVersion,
                     int connectionVersion,
                     String packageName,
                     IBinder accountAccessor,
                     Scope[] scopes,
                     Bundle extras,
                     Account account,
                     FeatureVersion[] featureVersions,
                     FeatureVersion[] extraFeatures,
                     boolean forceResolution,
                     int sessionId,
                     boolean includeAuth,
                     String callingPackage){
        this.protocolVersion = protocolVersion;
        this.minVersion = minVersion;
        this.connectionVersion = connectionVersion;
        // An equal string is replaced by the literal constant, so the stored reference is the
        // shared constant while the value is unchanged.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Below protocol version 2 the account is resolved from the binder and the binder is not
        // kept, so accountAccessor stays null. From 2 up, both values are stored as received.
        // Example: version 1 with a null binder gives a null account even if an account was
        // passed.
        if (protocolVersion < 2) {
            this.account = accountAccessor != null ? AccountAccessor.getAccountBinderSafe(com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(accountAccessor)) : null;
        } else {
            this.accountAccessor = accountAccessor;
            this.account = account;
        }

        this.scopes                 = scopes;
        this.extras                 = extras;
        this.features               = featureVersions;
        this.extraFeatures          = extraFeatures;
        this.forceResolution        = forceResolution;
        this.sessionId              = sessionId;
        this.includeAuth            = includeAuth;
        this.callingPackage         = callingPackage;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
       GetServiceRequestCreator.writeRequest(this,dest,flags);
    }

    public GetServiceRequest(int feature, String callingPackage) {
        // With protocol 6, a parcelled copy read back takes the version-2-and-up branch above, so
        // account and binder pass through unchanged.
        protocolVersion = 6;
        connectionVersion = ApiAvailability.GMS_VERSION;
        minVersion = feature;
        forceResolution = true;
        this.callingPackage = callingPackage;
    }

}
