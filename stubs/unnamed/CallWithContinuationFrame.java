/*
 * The saved state of callWithContinuation (SharedHelpers) as Kotlin compiles a suspend function,
 * under the short name the files use: m the saved owner, n the result handed on resumption, o the
 * label (sign bit set while resuming).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CallWithContinuationFrame extends ContinuationBase {
    public Object m;
    public Object n;
    public int o;

    public CallWithContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        n = result;
        o |= Integer.MIN_VALUE;
        SharedHelpers.callWithContinuation((value, continuation) -> {
            throw new IllegalStateException("a resumed frame emits nothing");
        }, null, null, this);
        return null;
    }
}
