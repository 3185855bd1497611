/*
 * Stand-in for the Compose runtime's Composer.Empty under the name some screens use, typed as the
 * Sentinel it is; it hands on to CompositionKeys.sentinel, the object EmptyMarkers.EMPTY names.
 */
package unnamed;

public final class ComposerSlots {
    public static final Sentinel empty = CompositionKeys.sentinel;

    private ComposerSlots() {
    }
}
