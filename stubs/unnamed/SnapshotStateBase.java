/*
 * Stand-in for the Compose runtime's base class of snapshot state objects; the served snapshot
 * system does the work through StateObject, so it holds nothing.
 */
package unnamed;

public abstract class SnapshotStateBase {
}
