/*
 * Stands in for a library check helper the files call under this short name: s throws
 * IllegalStateException when its condition is false.
 */
package unnamed;

public final class t51 {
    private t51() {
    }

    /** The frame clock of a coroutine context: d waits for the next frame. */
    public static FrameWaiter D(kotlin.coroutines.CoroutineContext context) {
        return new FrameWaiter(context);
    }

    /** The values the block reads, as a flow that emits each change (snapshotFlow). */
    public static vj0 P(NoArgumentCallback block) {
        return new SnapshotValueFlow(block);
    }

    public static void s(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
