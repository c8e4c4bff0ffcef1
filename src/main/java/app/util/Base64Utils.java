/*
 * Encodes bytes with Android Base64 using flags 11; null input returns null.
 */
package app.util;

import android.util.Base64;

public abstract class Base64Utils {
    public static String encodeBase64(byte[] bArr) {
        return bArr == null ? null : Base64.encodeToString(bArr, 11);
    }
}
