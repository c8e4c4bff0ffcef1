/*
 * Binder interface with one call, which hands a callbacks object and sign-in options to the
 * service and may throw RemoteException.
 */
package auth.signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface ISignInService extends IInterface {

    void signIn(ISignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException;
}
