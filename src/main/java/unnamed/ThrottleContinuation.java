/*
 * A continuation that, when resumed, saves the incoming value, sets the sign bit of stateBits, and
 * calls the delegate's resume again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrottleContinuation extends ContinuationBase {
    public final ThrottleTask delegate;
    public int stateBits;
    public Object pendingValue;

    public ThrottleContinuation(final ThrottleTask throttleTask, final Continuation continuation) {
        super(continuation);
        this.delegate = throttleTask;
    }

    @Override
    public final Object invokeSuspend(final Object pendingValue) {
        this.pendingValue = pendingValue;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.resume(null, this);
    }
}
