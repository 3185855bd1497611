/*
 * Operation that queues the ClickAction found in argument 0 onto the recorder's pending list
 * instead of running it; DEFAULT is the shared instance.
 */
package unnamed;

public final class SlotRenderer extends SlotOperation {
    public static final SlotRenderer DEFAULT = new SlotRenderer(0, 1, 1);

    public SlotRenderer(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void render(OperationArgs args, NodeApplier applier, SlotEditor editor, EffectRecorder recorder, OperationContext context) {
        ClickAction action = (ClickAction) args.getObject(0);
        recorder.pending.add(action);
    }
}
