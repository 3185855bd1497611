/*
 * One snapshot's record of a MutableLongState: the value as that snapshot sees it.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * Holds the long a MutableLongState has in one snapshot; assign copies another record's value in,
 * and both create methods copy this value into a new record tagged with a snapshot id.
 */
public final class LongRecord extends StateRecord {
    public long value;

    public LongRecord(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(androidx.compose.runtime.snapshots.StateRecord record) {
        // The cast throws ClassCastException for any record that is not a LongRecord.
        value = ((LongRecord) record).value;
    }

    @Override
    public androidx.compose.runtime.snapshots.StateRecord create() {
        // Tags the copy with the current snapshot's id.
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public androidx.compose.runtime.snapshots.StateRecord create(long snapshotId) {
        return new LongRecord(snapshotId, value);
    }
}
