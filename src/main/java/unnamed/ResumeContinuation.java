/*
 * Continuation for RetryingCollector.m (its emit). On resume it stores the result, sets the sign
 * bit of label and calls m again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public Object value;
    public Object result;
    public int label;
    public final RetryingCollector owner;

    public ResumeContinuation(RetryingCollector flowRetry, Continuation<Object> completion) {
        super(completion);
        this.owner = flowRetry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
