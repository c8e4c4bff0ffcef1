/*
 * Revokes access through SignInHelper, passing the client, its final_() value and false.
 */
package auth.signin;

import api.ClientFactory;

public final class SignInClientFactory implements ClientFactory {

    @Override
    public final d2.f_2 revokeAccess(d2.e_2 googleApiClient) {
        return SignInHelper.revokeAccess(googleApiClient, googleApiClient.final_(), false);
    }
}
