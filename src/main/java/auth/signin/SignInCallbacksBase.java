/*
 * Makes onSignInComplete and onSignOutComplete throw UnsupportedOperationException, so a subclass
 * that does not override them fails when they are called; onRevokeComplete stays abstract and must
 * be implemented.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksBase extends SignInCallbacksStub {

    @Override
    public void onSignInComplete(GoogleSignInAccount account, Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutComplete(Status status) {
        throw new UnsupportedOperationException();
    }
}
