/*
 * Stand-in for the Compose runtime's snapshot record functions under the names some files call:
 * each hands on to the served androidx.compose.runtime.snapshots functions. INSTANCE's connection
 * tells whether the global snapshot has changes not yet sent to the apply observers, and
 * notifyStateChanged sends them.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class AppState {
    /** The served snapshot system's lock. */
    public static final Object lock = SnapshotKt.getLock();
    public static final Object LOCK = lock;
    public static final AppState INSTANCE = new AppState();
    /** The global snapshot's modified states: the served runtime keeps them, so this set asks it whether any wait. */
    public final ActiveConnection connection = new ActiveConnection() {
        @Override
        public boolean isActive() {
            return Snapshot.Companion.isApplyObserverNotificationPending();
        }
    };
    /** The global write observers, each called with the written state object under the lock. */
    public static final java.util.List<Object> listeners = new java.util.ArrayList<>();

    private AppState() {
    }

    public static Snapshot currentSnapshot() {
        return SnapshotKt.currentSnapshot();
    }

    /** The record the current snapshot reads, noting the read. */
    public static androidx.compose.runtime.snapshots.StateRecord readableRecord(StateRecord record, StateObject state) {
        return SnapshotKt.readable(record, state);
    }

    public static androidx.compose.runtime.snapshots.StateRecord readable(StateRecord record, StateObject state) {
        return readableRecord(record, state);
    }

    /** The record the snapshot may overwrite (candidate is the record read before), under the lock. */
    public static androidx.compose.runtime.snapshots.StateRecord writable(StateRecord record, StateObject state, Snapshot snapshot,
            StateRecord candidate) {
        return SnapshotKt.overwritableRecord(record, state, snapshot, candidate);
    }

    public static void notifyStateChanged() {
        Snapshot.Companion.sendApplyNotifications();
    }

    public static void notifyWrite(Snapshot snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
