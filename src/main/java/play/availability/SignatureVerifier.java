/*
 * Decides whether a package is signed with one of the known certificates. getInstance lazily
 * creates one shared verifier, initialising GoogleCertificates first. matchesKnownSignature wraps
 * the package's single signature in a ByteSignature and compares it with the release certificate
 * alone or with all known certificates. isGooglePackage tries release first and accepts test keys
 * only when Constants.isTestKeysAccepted allows it.
 */
package play.availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import app.connection.Preconditions;

public class SignatureVerifier {
    private static SignatureVerifier instance;
    private final Context context;

    public SignatureVerifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final boolean matchesKnownSignature(PackageInfo info, boolean testKeys) {
        if (info == null || info.signatures == null) {
            return false;
        }
        return testKeys ? findMatchingSignature(info, KnownSignatures.signatures) != null : findMatchingSignature(info, KnownSignatures.signatures[0]) != null;
    }

    public static SignatureVerifier getInstance(Context context) {
        SignatureVerifier signatureVerifier;
        Preconditions.checkNotNull(context);
        // The class lock makes creation happen once even when threads race. Later calls with other
        // contexts get the first instance.
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                GoogleCertificates.initialize(context);
                instance = new SignatureVerifier(context);
            }
            signatureVerifier = instance;
        }
        return signatureVerifier;
    }

    static final HashedSignature findMatchingSignature(PackageInfo packageInfo, HashedSignature... signatures) {
        if (packageInfo.signatures == null) {
            return null;
        }
        // Any count other than one, an empty array included, yields no match, so packages with
        // several signers are never accepted.
        if (packageInfo.signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        ByteSignature byteSignature = new ByteSignature(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < signatures.length; i++) {
            // Each known signature's equals does the hash check and the full byte comparison. The
            // matching known signature is returned, not the package's own.
            if (signatures[i].equals(byteSignature)) {
                return signatures[i];
            }
        }
        return null;
    }

    public boolean isGooglePackage(PackageInfo info) {
        if (info == null) {
            return false;
        }
        if (matchesKnownSignature(info, false)) {
            return true;
        }
        // Reached only after the release check failed, so a true result here means a test-key
        // match.
        if (matchesKnownSignature(info, true)) {
            if (Constants.isTestKeysAccepted(this.context)) {
                return true;
            }
            Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
            return false;
        }
        return false;
    }
}
