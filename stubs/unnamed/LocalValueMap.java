/*
 * Stand-in for the Compose runtime's persistent composition-local map type.
 */
package unnamed;

public interface LocalValueMap extends LocalMap {
    MapBuilder toBuilder();
}
