/*
 * Short name for Kotlin's suspending lambda: a coroutine body written as a state machine. p makes
 * a fresh copy bound to a completion, s runs the body from the step it reached; Kotlin's
 * continuation machinery calls them through create and invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class vs2 extends SuspendLambda {
    public vs2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> p(Continuation<Object> completion, Object value);

    public abstract Object s(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) p((Continuation<Object>) completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return s(result);
    }
}
