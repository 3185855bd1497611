/*
 * Holds every argument of one Surfaces.surface call so the composer can run that call again later
 * with fresh change flags; invoke is that re-run and returns Unit.INSTANCE. The second
 * argument to invoke is only checked to be an Integer, and its value is never read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ThemedBlock implements SuspendFunction2 {
    public final Function0 $content;
    public final Modifier2 $modifier;
    public final Object $content$inlined;
    public final boolean $enabled;
    public final SurfaceParams $colors;
    public final SurfaceColors $typography;
    public final SurfaceScale $shapes;
    public final SurfaceBorderSet $tonalElevation;
    public final Object $indication;
    public final Object $interactionSource;
    /**
     * Change masks passed on to Surfaces.surface after FlowFactory.toFlags.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Narrowed from an int in the constructor, so only the low 16 bits of the defaults mask
     * survive.
     */
    public final short $$default;

    public ThemedBlock(Function0 content, Modifier2 modifier, Object innerContent, boolean enabled, SurfaceParams colors, SurfaceColors typography, SurfaceScale shapes, SurfaceBorderSet tonalElevation, Object indication, Object interactionSource, int changed, int changed1, int defaults) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set even when the stored mask lacks it, e.g. 6 becomes 7, before the mask is
        // updated.
        int changed = FlowFactory.toFlags(this.$$changed | 1);
        int changed1 = FlowFactory.toFlags(this.$$changed1);
        Surfaces.surface(this.$content, this.$modifier, this.$content$inlined, this.$enabled, this.$colors, this.$typography, this.$shapes, this.$tonalElevation, this.$indication, this.$interactionSource, composer, changed, changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
