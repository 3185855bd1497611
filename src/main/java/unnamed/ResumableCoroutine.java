/*
 * Continuation frame that stores the resumed value, sets the sign bit of state without touching
 * the lower bits, then calls runSuspend again with itself.
 */
package unnamed;

public final class ResumableCoroutine extends ContinuationBase {
    public Object result;
    public int state;

    public ResumableCoroutine(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return CoroutineUtils.runSuspend(null, null, this);
    }
}
