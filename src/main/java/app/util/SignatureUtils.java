package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Utility methods for package signatures.
 */
public abstract class SignatureUtils {
    /**
     * Gets the SHA1 signature of the single signature in the package with the given packageName, or null if it is
     * unavailable or invalid.
     */
    public static byte[] getSignatureSha1(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        /*
            The sha1 for the package is found the following way:
                1. Loads PackageInfo with signing info for the package.
                2. Checks the array of signatures -- only generate a digest if there is
                exactly one signature.
                3. Generate the SHA1 from the bytes of that signature.
         */

        PackageInfo pkgInfo =
                Wrappers.packageManager(context)
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        // If the signing info (signatures) for the package is available to be scanned
        if (pkgInfo.signatures != null && pkgInfo.signatures.length == 1) {

            // Creates a SHA1 message digest based on bytes from the single signing certificate
            MessageDigest digest = createDigest("SHA1");
            // Null here means SHA1 could not be obtained in two attempts.
            if (digest != null) {
                // Extract the digest of the signing certificate
                byte[] pkgSig = digest.digest(pkgInfo.signatures[0].toByteArray());
                // A SHA-1 digest is always 20 bytes. Packages with zero signatures or several
                // signatures never reach this point.
                return pkgSig;
            }
        }

        // Returning null indicates that at least one of the validations above failed.
        return null;
    }

    /**
     * Creates a MessageDigest based on the given algorithm, trying up to two times.
     *
     * @param algo algorithm to use
     * @return the message digest, or null if it could not be created within two attempts.
     */
    public static MessageDigest createDigest(String algo) {
        // A NoSuchAlgorithmException is swallowed and tried once more. After two failed attempts
        // the caller gets null instead of an exception.
        int attempt = 0;
        while (attempt < 2) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algo);
                // Defensive check: only a non-null digest is returned.
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            attempt++;
        }
        return null;
    }
}
