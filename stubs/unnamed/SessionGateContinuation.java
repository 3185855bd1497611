/*
 * Stands in for the saved state of SessionGate.acquire as Kotlin compiles a suspend function:
 * result is the value it was resumed with, label the step reached, with the sign bit set when it
 * resumes, so that acquire takes this continuation back instead of wrapping it again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SessionGateContinuation extends ContinuationBase {
    public final SessionGate gate;
    public int label;
    public Object result;

    public SessionGateContinuation(SessionGate gate, Continuation<Object> completion) {
        super(completion);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return gate.acquire(this);
    }
}
