/*
 * Stand-in for Kotlin's read-only collection marker that the first-commit PersistentOrderedMap
 * implements; it hands on to kotlin.jvm.internal.markers.KMappedMarker.
 */
package unnamed;

public interface KeyedIterable extends kotlin.jvm.internal.markers.KMappedMarker {
}
