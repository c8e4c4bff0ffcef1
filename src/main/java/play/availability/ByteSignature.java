/*
 * Wraps a whole certificate array. Only its first 25 bytes feed the hash, while equality compares
 * every byte.
 */
package play.availability;

import java.util.Arrays;

final class ByteSignature extends HashedSignature {
    private final byte[] bytes;

    ByteSignature(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override // play.availability.HashedSignature
    final byte[] getSignatureBytes() {
        return this.bytes;
    }
}
