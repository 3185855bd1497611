/*
 * Continuation that stores the value it resumes with, flags its label, then calls
 * delegate.awaitOpen with itself so that call can read result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ExtractorWrapper delegate;

    public SuspendContinuation(ExtractorWrapper delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        label |= Integer.MIN_VALUE;
        return delegate.awaitOpen(this);
    }
}
