/*
 * Static helpers for parcels. readBundle first reads an int marker: zero means null, any other
 * value means a Bundle is built from the rest of the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        ParcelUtils.class.getClassLoader();
    }

    public static Parcelable readBundle(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() == 0) return null;
        return creator.createFromParcel(parcel);
    }
}
