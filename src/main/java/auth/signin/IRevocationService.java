/*
 * Binder interface with two calls, revokeAccess and signOut, which RevocationServiceStub
 * dispatches.
 */
package auth.signin;

import android.os.IInterface;

public interface IRevocationService extends IInterface {

    void revokeAccess();
    void signOut();
}
