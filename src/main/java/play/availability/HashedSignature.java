/*
 * The base for certificate holders compared through the CertData interface. The constructor hashes
 * exactly 25 bytes, and that hash serves as both getVersion and hashCode. equals first compares it
 * with the other side's getVersion as a cheap filter, then unwraps getCertificate and compares the
 * full byte arrays. Subclasses supply the bytes through getSignatureBytes.
 */
package play.availability;

import android.os.RemoteException;
import android.util.Log;

import app.connection.CertData;
import app.connection.CertDataStub;
import app.connection.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class HashedSignature extends CertDataStub {
    private final int hash;

    protected HashedSignature(byte[] cert) {
        Preconditions.checkArgument(cert.length == 25);
        this.hash = Arrays.hashCode(cert);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the catch cannot run in practice. Each char
     * up to 0xFF becomes one byte.
     */
    protected static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // A non-CertData argument, a null wrapper, or a RemoteException from a remote CertData
        // counts as no match instead of propagating.
        if (o != null && o instanceof CertData) {
            try {
                CertData certData = (CertData) o;
                if (certData.getVersion() != this.hash) {
                    return false;
                }
                IObjectWrapper wrappedBytes = certData.getCertificate();
                if (wrappedBytes == null) {
                    return false;
                }
                return Arrays.equals(getSignatureBytes(), (byte[]) ObjectWrapper.unwrap(wrappedBytes));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    @Override // app.connection.CertData
    public final int getVersion() {
        return this.hash;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.hash;
    }

    @Override // app.connection.CertData
    public final IObjectWrapper getCertificate() {
        return ObjectWrapper.wrap(getSignatureBytes());
    }

    abstract byte[] getSignatureBytes();
}
