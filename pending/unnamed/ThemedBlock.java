/*
 * Holds every argument of one Queries.render call so the composer can run that call again later
 * with fresh change flags; invoke is that re-run and returns UnitValue.INSTANCE. The second
 * argument to invoke is only checked to be an Integer, and its value is never read.
 */
package unnamed;

public final class ThemedBlock implements SuspendFunction2 {
    public final ClickAction $content;
    public final UiModifier $modifier;
    public final ClickAction $content$inlined;
    public final boolean $enabled;
    public final ThemeColors $colors;
    public final ThemeTypography $typography;
    public final ThemeShapes $shapes;
    public final ThemeElevation $tonalElevation;
    public final ThemeIndication $indication;
    public final InteractionSourceHolder $interactionSource;
    /**
     * Change masks passed on to Queries.render after ComposeFlags.updateChanged.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Narrowed from an int in the constructor, so only the low 16 bits of the defaults mask
     * survive.
     */
    public final short $$default;

    public ThemedBlock(ClickAction content, UiModifier modifier, ClickAction innerContent, boolean enabled, ThemeColors colors, ThemeTypography typography, ThemeShapes shapes, ThemeElevation tonalElevation, ThemeIndication indication, InteractionSourceHolder interactionSource, int changed, int changed1, int defaults) {
        this.$content = content;
        this.$modifier = modifier;
        this.$content$inlined = innerContent;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$tonalElevation = tonalElevation;
        this.$indication = indication;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer1 composer = (Composer1) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set even when the stored mask lacks it, e.g. 6 becomes 7, before the mask is
        // updated.
        int changed = ComposeFlags.updateChanged(this.$$changed | 1);
        int changed1 = ComposeFlags.updateChanged(this.$$changed1);
        Queries.render(this.$content, this.$modifier, this.$content$inlined, this.$enabled, this.$colors, this.$typography, this.$shapes, this.$tonalElevation, this.$indication, this.$interactionSource, composer, changed, changed1, this.$$default);
        return UnitValue.INSTANCE;
    }
}
