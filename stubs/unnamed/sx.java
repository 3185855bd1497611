/*
 * Stand-in for the Compose runtime's Composer.Empty under the short name some files use (sx.a); it
 * hands on to EmptyMarkers.EMPTY.
 */
package unnamed;

public final class sx {
    public static final EmptyMarker a = EmptyMarkers.EMPTY;

    private sx() {
    }
}
