/*
 * Rebuilds an AccountRequest from a Parcel by reading tagged fields up to the end position taken
 * from the object header. Because each field is dispatched by its id, fields may arrive in any
 * order, and a repeated id overwrites the earlier value.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps its default: version 0, flags 0, and null for both
        // accounts.
        int version = 0;
        Account account = null;
        int flags = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < endPosition) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    version = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 3: {
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are stepped over rather than rejected, so a parcel with extra
                    // fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, endPosition);
        // The package-private constructor is used so that the version read from the parcel is kept
        // rather than forced to 2.
        return new AccountRequest(version, account, flags, signInAccount);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountRequest[n];
    }
}
