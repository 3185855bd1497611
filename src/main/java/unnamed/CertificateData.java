/*
 * Binder stub for a 25-byte certificate whose identity is its content. The constructor caches
 * Arrays.hashCode of the bytes, hashCode returns that cached value, and equals checks it before
 * comparing the full byte arrays from getCertificateBytes. Transaction handler e answers code 1
 * with the certificate bytes wrapped in ObjectWrapper, and code 2 with the cached hash.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends AidlBaseStub implements IInterface
{
    public final int certHash;

    public CertificateData(final byte[] array) {
        super("com.google.android.gms.common.internal.ICertData", (byte)2);
        // Any length other than 25 calls PreconditionFailures.f and then throws, so no instance
        // exists with another length.
        if (array.length != 25) {
            PreconditionFailures.f();
            throw null;
        }
        this.certHash = Arrays.hashCode(array);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the AssertionError marks a case that should
     * not occur.
     */
    public static byte[] getLatin1Bytes(final String s) {
        try {
            return s.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(final Object o) {
        final boolean b = o instanceof CertificateData;
        try {
            // Keeps the RemoteException handler reachable for the compiler.
            if (false) {
                throw (RemoteException)null;
            }
            if (b) {
                final CertificateData certificateData = (CertificateData)o;
                // Differing cached hashes reject quickly; equal hashes still need the full byte
                // comparison, because different arrays can share a hash.
                if (certificateData.certHash == this.certHash) {
                    final byte[] otherBytes = certificateData.getCertificateBytes();
                    final byte[] array = new ObjectWrapper(otherBytes).b;
                    return Arrays.equals(this.getCertificateBytes(), array);
                }
            }
            return false;
        }
        catch (RemoteException ex) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", ex);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.certHash;
    }

    @Override
    public final boolean e(final int n, final Parcel parcel, final Parcel parcel2) {
        // Unknown codes return false and leave the transaction unhandled here.
        if (n != 1) {
            if (n != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.certHash);
            return true;
        }
        else {
            final byte[] certificateBytes = this.getCertificateBytes();
            final ObjectWrapper wrapper = new ObjectWrapper(certificateBytes);
            parcel2.writeNoException();
            final int unused = AidlCodecs.a;
            parcel2.writeStrongBinder(wrapper);
            return true;
        }
    }
}
