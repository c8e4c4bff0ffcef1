/*
 * Static helper that creates an Android KeyGenParameterSpec.Builder from a key alias and purpose
 * flags.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeyGenParams
{
    public static KeyGenParameterSpec.Builder newBuilder(String keyAlias,
            int purposes)
    {
        return new KeyGenParameterSpec.Builder(keyAlias, purposes);
    }
}
