/*
 * Stand-in for the Compose runtime's Composer.Empty: the one object a slot holds before anything
 * is remembered in it. EmptyMarkers.EMPTY names the same object, which CompositionKeys builds.
 */
package unnamed;

public final class EmptyMarkers {
    public static final EmptyMarker EMPTY = CompositionKeys.sentinel;

    private EmptyMarkers() {
    }
}
