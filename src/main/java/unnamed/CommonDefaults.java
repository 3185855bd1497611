/*
 * Shared widget defaults: a trailing row slot that adds nothing, and the clip modifier.
 */
package unnamed;

public final class CommonDefaults {
    public static final RowSlot EMPTY_TRAILING = (scope, composer, changed) -> kotlin.Unit.INSTANCE;

    private CommonDefaults() {
    }

    public static Modifier2 clip(Modifier2 modifier, Shape shape) {
        return Clipping.clip(modifier, shape);
    }
}
