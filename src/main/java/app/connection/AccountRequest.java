/*
 * Carries an account, an int of scope flags and a sign-in account across a Parcel, tagged with a
 * version number. writeToParcel writes them as field ids 1 to 4, and AccountRequestCreator reads
 * the same ids back through the package-private constructor.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public final class AccountRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();

    /**
     * Public callers always get version 2. The four-argument constructor lets the creator keep
     * whatever version the parcel carried.
     */
    public AccountRequest(Account account, int scopeFlags, GoogleSignInAccount signInAccount) {
        this(2, account, scopeFlags, signInAccount);
    }

    private final Account account;
    final int version;
    private final int scopeFlags;
    private final GoogleSignInAccount signInAccount;

    AccountRequest(int version, Account account, int scopeFlags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.scopeFlags = scopeFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned here is passed to finishObject after all four fields are written.
        // These ids must match the cases in AccountRequestCreator.
        int i = ParcelWriter.writeHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, n, false);
        ParcelWriter.writeInt(parcel, 3, this.scopeFlags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, n, false);
        ParcelWriter.finishObject(parcel, i);
    }
}
