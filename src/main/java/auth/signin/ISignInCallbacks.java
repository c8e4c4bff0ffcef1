/*
 * Binder callbacks that report completion: sign-in passes the account and a status, while revoke
 * and sign-out pass only a status; SignInCallbacksStub dispatches them.
 */
package auth.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface ISignInCallbacks extends IInterface {

    void onSignInComplete(GoogleSignInAccount account, Status status);
    void onRevokeComplete(Status status);
    void onSignOutComplete(Status status);
}
