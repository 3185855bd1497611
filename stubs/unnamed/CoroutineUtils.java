/*
 * Stand-in for the coroutine helper the files call CoroutineUtils. runSuspend runs a suspend
 * function of one argument and returns its result; ResumableCoroutine is its saved state while
 * that function waits. runSuspending is kotlinx's coroutineScope, as PointerInputHandler runs its
 * tap detection.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Runs block, a suspend function of one argument in its compiled form (invoke(argument,
     * continuation)), with argument, and returns its result: the suspension marker while block
     * waits, its result, checked, once ResumableCoroutine resumes this call (state 1).
     */
    public static Object runSuspend(Object block, Object argument, Continuation completion) {
        ResumableCoroutine frame;
        if (completion instanceof ResumableCoroutine && (((ResumableCoroutine) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCoroutine) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCoroutine(new ForwardingContinuation(completion));
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultFailures.throwOnFailure(result);
                frame.state = 1;
                result = ((Function2) block).invoke(argument, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultFailures.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }

    /** coroutineScope under the name PointerInputHandler runs its tap detection by. */
    public static Object runSuspending(Function2 block, Continuation continuation) {
        return ScopeBuilders.coroutineScope(block, continuation);
    }
}
