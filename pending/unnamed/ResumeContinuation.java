/*
 * Continuation for RetryingCollector.emit. On resume it stores the result, sets the sign bit of
 * state and calls emit again, passing itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object savedValue;
    public Object result;
    public int state;
    public final RetryingCollector owner;

    public ResumeContinuation(RetryingCollector flowRetry, i00 completion) {
        this.owner = flowRetry;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
