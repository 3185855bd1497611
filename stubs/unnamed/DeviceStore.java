/*
 * Stand-in for the Compose runtime's SnapshotMutableState: a snapshot state with a mutation policy.
 */
package unnamed;

public interface DeviceStore {
    MutationPolicy getMutationPolicy();

    Object getValue();
}
