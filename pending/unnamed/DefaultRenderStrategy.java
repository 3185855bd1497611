/*
 * Render strategy whose configure step only applies the given fill to the renderer, ignoring
 * target, slot writer and viewport.
 */
package unnamed;

public final class DefaultRenderStrategy extends RenderStrategy {
    /**
     * Shared instance built with width 0, height 0 and rotation 3.
     */
    public static final DefaultRenderStrategy DEFAULT = new DefaultRenderStrategy(0, 0, 3);

    @Override
    public final void configure(RenderTarget canvas, SlotWriter slotWriter, Renderer renderer, FillStyle fill, Viewport viewport) {
        RenderUtils.applyFill(renderer, fill);
    }

    public DefaultRenderStrategy(int width, int height, int rotation) {
        super(width, height, rotation);
    }
}
