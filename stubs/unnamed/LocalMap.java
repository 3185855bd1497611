/*
 * Stand-in for the Compose runtime's composition-local map type (PersistentCompositionLocalMap).
 */
package unnamed;

public interface LocalMap extends java.util.Map<Object, Object> {
}
