/*
 * Delegates byte-array-to-string encoding to app.encoding.BytesEncoder.
 */
package app.support;

public abstract class ByteEncoder {
    public static String encode(byte[] data) {
        return app.encoding.BytesEncoder.encode(data);
    }
}
