/*
 * Stand-in for kotlinx.collections.immutable's PersistentSet type that the first-commit
 * PersistentOrderedMap implements; no member of it is called.
 */
package unnamed;

public interface PersistentOrderedMapApi {
}
