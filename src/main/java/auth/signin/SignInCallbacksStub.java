/*
 * Decodes ISignInCallbacks transactions. Code 101 reads an account and then a status from p1 for
 * onSignInComplete, 102 reads a status for onSignOutComplete, and 103 reads a status for
 * onRevokeComplete. Handled codes write a no-exception reply to p2 and return true; any other code
 * returns false without touching p2.
 */
package auth.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import location.internal.BinderStub;
import binder.ParcelHelper;

public abstract class SignInCallbacksStub extends BinderStub implements ISignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel p1, Parcel p2, int methodId) {
        switch (code) {
            case 101:
                onSignInComplete((GoogleSignInAccount) ParcelHelper.readParcelable(p1, GoogleSignInAccount.CREATOR),
                        (Status) ParcelHelper.readParcelable(p1, Status.CREATOR));
                break;
            case 102:
                onSignOutComplete((Status) ParcelHelper.readParcelable(p1, Status.CREATOR));
                break;
            case 103:
                onRevokeComplete((Status) ParcelHelper.readParcelable(p1, Status.CREATOR));
                break;
            default:
                return false;
        }

        // Reached only after the callback returns, so an exception thrown by a callback skips this
        // reply.
        p2.writeNoException();
        return true;
    }
}
