/*
 * Runtime exception for parcel read failures, mirroring the standard RuntimeException
 * constructors.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        // Appends the parcel's read position and data size; for example, message "bad" at position
        // 8 of 32 becomes "bad Parcel: pos=8 size=32".
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public ParcelReadException() {
    }

    public ParcelReadException(String str) {
        super(str);
    }

    public ParcelReadException(String str, Throwable th) {
        super(str, th);
    }

    public ParcelReadException(Throwable th) {
        super(th);
    }
}
