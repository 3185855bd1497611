/*
 * Defers one call to UiFunctions.renderContent. The renderer, painter, duration and flags are
 * captured at construction, and each invoke call forwards them with the composer it receives, then
 * returns the unit value.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedDrawAction implements SuspendFunction2 {
    public final byte defaultFlags;
    public final long duration;
    public final ContentRenderer renderer;
    public final ContentPainter painter;

    public ScopedDrawAction(ContentRenderer renderer, ContentPainter painter, long duration, int changedFlags, int defaultFlags) {
        // Narrowing to byte keeps only the low 8 bits, so 256 becomes 0.
        this.defaultFlags = (byte) defaultFlags;
        this.renderer = renderer;
        this.painter = painter;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer compositionComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast and null-checked; FlowFactory.toFlags(1) is
        // passed in its place.
        UiFunctions.renderContent(this.renderer, this.painter, this.duration, compositionComposer, FlowFactory.toFlags(1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
