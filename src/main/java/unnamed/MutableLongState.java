/*
 * A snapshot-backed mutable long that keeps its value in a chain of LongRecord objects and reads
 * and writes through AppState, so each snapshot sees its own record. Writing a value equal to the
 * current one is skipped. Any other write takes the AppState lock, updates the writable record and
 * then notifies of the write. As a Parcelable it writes only the current value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

public final class MutableLongState extends SnapshotStateBase implements Parcelable, StateObject, DeviceStore, MutableState {
    public static final Parcelable.Creator<MutableLongState> CREATOR = new LongStateCreator((byte) 8);
    public LongRecord firstRecord;

    public MutableLongState(long j) {
        Snapshot currentSnapshot = AppState.currentSnapshot();
        // The first record is tagged with the current snapshot id. Outside the global snapshot, a
        // second record with id 1 and the same value is chained after it.
        LongRecord longRecord = new LongRecord(currentSnapshot.getId(), j);
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            longRecord.setNext$runtime(new LongRecord(1L, j));
        }
        this.firstRecord = longRecord;
    }

    @Override
    public final MutationPolicy getMutationPolicy() {
        return MutationPolicies.NEVER_EQUAL;
    }

    @Override
    public final StateRecord getFirstRecord() {
        return this.firstRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        LongRecord longRecord = (LongRecord) stateRecord2;
        LongRecord longRecord2 = (LongRecord) stateRecord3;
        // Merges only when the second and third records hold the same value, and then returns the
        // second; 5 and 5 merge, but 5 and 6 return null.
        boolean z = longRecord.value == longRecord2.value;
        if (z) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        this.firstRecord = (LongRecord) stateRecord;
    }

    public final int describeContents() {
        return 0;
    }

    public final long getCurrentValue() {
        return ((LongRecord) AppState.readableRecord(this.firstRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getCurrentValue());
    }

    public final void setCurrentValue(long j) {
        Snapshot currentSnapshot;
        LongRecord longRecord = (LongRecord) AppState.readable(this.firstRecord, this);
        // An unchanged value returns early, so no record is written and no write notification is
        // sent.
        if (longRecord.value == j) {
            return;
        }
        LongRecord longRecord2 = this.firstRecord;
        // The snapshot lookup and the creation of the writable record happen together under the
        // lock, and the notification runs only after the lock is released.
        synchronized (AppState.lock) {
            currentSnapshot = AppState.currentSnapshot();
            ((LongRecord) AppState.writable(longRecord2, this, currentSnapshot, longRecord)).value = j;
        }
        AppState.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setCurrentValue(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongRecord) AppState.readable(this.firstRecord, this)).value + ")@" + hashCode();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getCurrentValue());
    }
}
