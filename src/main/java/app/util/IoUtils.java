/*
 * Closes a Closeable, skipping null and swallowing IOException so cleanup in finally blocks cannot
 * throw.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public abstract class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
