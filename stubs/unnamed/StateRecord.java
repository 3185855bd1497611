/*
 * Stand-in for the Compose runtime's StateRecord under the name some files use: the served record
 * class, so records of the files' state objects live in the served snapshot system.
 */
package unnamed;

public abstract class StateRecord extends androidx.compose.runtime.snapshots.StateRecord {
    protected StateRecord(long snapshotId) {
        super(snapshotId);
    }
}
