/*
 * A certificate holder whose bytes come lazily from computeBytes and are held only through a weak
 * reference, so they may be rebuilt after garbage collection.
 */
package play.availability;

import java.lang.ref.WeakReference;

abstract class CachedSignature extends HashedSignature {
    private static final WeakReference emptyRef = new WeakReference(null);
    private WeakReference cachedBytes;

    CachedSignature(byte[] cert) {
        super(cert);
        this.cachedBytes = emptyRef;
    }

    @Override // play.availability.HashedSignature
    final byte[] getSignatureBytes() {
        byte[] bArr;
        synchronized (this) {
            // Checking and refilling under the instance lock means concurrent callers share one
            // computed array. The local variable keeps that array strongly reachable until it is
            // returned.
            bArr = (byte[]) this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference(bArr);
            }
        }
        return bArr;
    }

    protected abstract byte[] computeBytes();
}
