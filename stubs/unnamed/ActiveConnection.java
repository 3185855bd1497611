/*
 * Stand-in for the Compose runtime's global snapshot as AppState.INSTANCE.connection names it:
 * active while it holds changes not yet sent to the apply observers.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class ActiveConnection {
    public boolean isActive() {
        return Snapshot.Companion.isApplyObserverNotificationPending();
    }
}
