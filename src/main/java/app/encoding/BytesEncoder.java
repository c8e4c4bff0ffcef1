package app.encoding;

/**
 * Encodes bytes as lowercase hexadecimal text, two digits per byte.
 */
public final class BytesEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private BytesEncoder() {
    }

    public static String encode(byte[] data) {
        // Null encodes as the empty string.
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }
}
