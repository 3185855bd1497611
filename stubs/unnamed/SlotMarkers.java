/*
 * Stand-in for the Compose runtime's Composer.Empty under another name some screens use; it hands
 * on to EmptyMarkers.EMPTY.
 */
package unnamed;

public final class SlotMarkers {
    public static final EmptyMarker EMPTY = EmptyMarkers.EMPTY;

    private SlotMarkers() {
    }
}
