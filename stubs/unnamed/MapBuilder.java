/*
 * Stand-in for kotlinx.collections.immutable's PersistentMap.Builder: builds the changed map.
 */
package unnamed;

public interface MapBuilder {
    Object build();
}
