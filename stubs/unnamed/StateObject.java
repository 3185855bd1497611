/*
 * Stand-in for the Compose runtime's StateObject under the members some files implement
 * (getFirstRecord, setFirstRecord, mergeRecords); it hands them on to the served StateObject so the
 * served snapshot system reads, writes and merges the object's records.
 */
package unnamed;

public interface StateObject extends androidx.compose.runtime.snapshots.StateObject, SnapshotStateObject {
    StateRecord getFirstRecord();

    void setFirstRecord(StateRecord record);

    StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied);

    @Override
    default androidx.compose.runtime.snapshots.StateRecord getFirstStateRecord() {
        return getFirstRecord();
    }

    @Override
    default void prependStateRecord(androidx.compose.runtime.snapshots.StateRecord record) {
        record.setNext$runtime(getFirstRecord());
        setFirstRecord((StateRecord) record);
    }

    @Override
    default androidx.compose.runtime.snapshots.StateRecord mergeRecords(androidx.compose.runtime.snapshots.StateRecord previous,
            androidx.compose.runtime.snapshots.StateRecord current, androidx.compose.runtime.snapshots.StateRecord applied) {
        return mergeRecords((StateRecord) previous, (StateRecord) current, (StateRecord) applied);
    }
}
