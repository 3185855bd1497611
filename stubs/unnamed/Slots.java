/*
 * Stand-in for the Compose runtime's Composer.Empty under the name some screens use; it hands on to
 * EmptyMarkers.EMPTY.
 */
package unnamed;

public final class Slots {
    public static final EmptyMarker EMPTY = EmptyMarkers.EMPTY;

    private Slots() {
    }
}
