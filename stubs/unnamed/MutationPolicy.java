/*
 * Stand-in for the Compose runtime's SnapshotMutationPolicy under the name some files use.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public interface MutationPolicy extends SnapshotMutationPolicy<Object> {
}
