/*
 * Stand-in for the coroutine helper the files call AwaitHelpers. await runs a suspend function and
 * then waits until its coroutine is cancelled, so it never returns a value; AwaitContinuation
 * is its saved state while it waits.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

public final class AwaitHelpers {
    private AwaitHelpers() {
    }

    /**
     * Runs first, a suspend function of one argument, with second (CoroutineUtils.runSuspend), then
     * waits for the coroutine's cancellation (kotlinx's awaitCancellation), which ends it with that
     * cancellation. AwaitContinuation resumes it after the run (label 1) and with the
     * cancellation (label 2).
     */
    public static Object await(Object first, Object second, Continuation completion) {
        AwaitContinuation frame;
        if (completion instanceof AwaitContinuation && (((AwaitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AwaitContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AwaitContinuation(completion);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultFailures.throwOnFailure(result);
                frame.label = 1;
                if (CoroutineUtils.runSuspend(first, second, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultFailures.throwOnFailure(result);
                break;
            case 2:
                // awaitCancellation resumes only with the cancellation, which this rethrows.
                ResultFailures.throwOnFailure(result);
                return suspended;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.label = 2;
        DelayKt.awaitCancellation(frame);
        return suspended;
    }
}
