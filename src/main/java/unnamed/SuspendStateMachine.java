/*
 * Continuation frame holding label and result; invokeSuspend stores the result, sets label's sign
 * bit, then re-enters Helpers.suspendCall with this frame.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public int label;
    public Object result;

    public CoroutineState state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Helpers.suspendCall(null, 0.0F, this);
    }
    public SuspendStateMachine(Completion continuation) {
        super(continuation);
    }
}
