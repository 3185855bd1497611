/*
 * Change-list operation that removes the current group through the slot editor, handing what it
 * remembered to the effect recorder; it ignores its arguments, applier and context.
 */
package unnamed;

public final class DefaultRenderStrategy extends SlotOperation {
    /**
     * Shared instance built with width 0, height 0 and rotation 3.
     */
    public static final DefaultRenderStrategy DEFAULT = new DefaultRenderStrategy(0, 0, 3);

    @Override
    public final void render(OperationArgs canvas, NodeApplier slotWriter, SlotEditor renderer, EffectRecorder fill, OperationContext viewport) {
        renderer.removeCurrentGroup(fill);
    }

    public DefaultRenderStrategy(int width, int height, int rotation) {
        super(width, height, rotation);
    }
}
