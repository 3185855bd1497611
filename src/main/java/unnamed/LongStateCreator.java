/*
 * Parcelable creator of the app's parcelable states; kind 8 makes a MutableLongState from the
 * long the state wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongStateCreator implements Parcelable.Creator<MutableLongState> {
    public final byte kind;

    public LongStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public MutableLongState createFromParcel(Parcel parcel) {
        return new MutableLongState(parcel.readLong());
    }

    @Override
    public MutableLongState[] newArray(int size) {
        return new MutableLongState[size];
    }
}
