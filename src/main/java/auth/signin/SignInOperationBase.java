package auth.signin;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class SignInOperationBase extends BaseImplementation.ApiMethodImpl {

    /**
     * Ties every sign-in operation to Auth.GOOGLE_SIGN_IN_API and the given client.
     */
    public SignInOperationBase(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }
}
