/*
 * invokeSuspend stores the resumed result, sets the top bit of labelBits, and calls owner.collect
 * again with this continuation so that collect can go on.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationBase {
    public ResultHolder resultHolder;
    public Object pendingResult;
    public int labelBits;
    public final ComputedFlow owner;

    public ResultContinuation(ComputedFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pendingResult = result;
        // Marks the call as resumed.
        labelBits |= 0x80000000;
        return owner.collect(null, this);
    }
}
