package auth.signin;

abstract class SignInOperationBase extends com.google.android.gms.common.api.internal.b_2 {

    /**
     * Ties every sign-in operation to u1.a_2.this_ and the given client.
     */
    public SignInOperationBase(d2.e_2 googleApiClient) {
        super(u1.a_2.this_, googleApiClient);
    }
}
