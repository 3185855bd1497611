/*
 * A continuation frame for AwaitHelpers.await. On resume it stores the result, sets the high bit
 * of label and calls await again with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public AwaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their value for await to read.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever await returns: the suspended marker or the final value.
        return AwaitHelpers.await(null, null, this);
    }
}
