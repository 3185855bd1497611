/*
 * SuspendTask under the name CoroutineTask extends: a suspending lambda whose create makes a fresh
 * copy bound to a completion and whose invokeSuspend runs the body.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends SuspendTask {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
