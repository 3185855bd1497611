/*
 * SuspendTask under the name CoroutineTask, FrameAnimation and StateLoader extend: a suspending
 * lambda whose create makes a fresh copy bound to a completion and whose invokeSuspend runs the
 * body. create is declared again over the raw Continuation, so a Kotlin body may take and give a
 * Continuation<Any?>.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends SuspendTask {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public abstract Continuation create(Continuation completion, Object value);
}
