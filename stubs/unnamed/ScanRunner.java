/*
 * Stand-in for the helper the files call ScanRunner. run has a session pass over a target, again
 * while repeating is asked for and the last pass changed something; ScanContinuation keeps the
 * session, the target and that flag while a pass waits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScanRunner {
    private ScanRunner() {
    }

    /**
     * Has session scan target once, or, when repeat is set, until a pass changes nothing; returns
     * Unit when done, the suspension marker while a pass waits (label 1).
     */
    public static Object run(ScanSession session, boolean repeat, ScanTarget target, Continuation completion) {
        ScanContinuation frame;
        if (completion instanceof ScanContinuation && (((ScanContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ScanContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ScanContinuation(new ForwardingContinuation(completion));
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultFailures.throwOnFailure(result);
                break;
            case 1:
                ResultFailures.throwOnFailure(result);
                session = frame.L$0;
                target = frame.L$1;
                repeat = frame.Z$0;
                if (!repeat || !((Boolean) result)) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            frame.L$0 = session;
            frame.L$1 = target;
            frame.Z$0 = repeat;
            frame.label = 1;
            Object changed = session.scan(target, frame);
            if (changed == suspended) {
                return suspended;
            }
            if (!repeat || !((Boolean) changed)) {
                return Unit.INSTANCE;
            }
        }
    }
}
