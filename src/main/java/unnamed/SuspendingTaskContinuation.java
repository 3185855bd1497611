/*
 * Continuation for SuspendingTask.execute. invokeSuspend stores the result, sets the top bit of
 * label while keeping its lower bits, and calls execute again with itself.
 */
package unnamed;

public final class SuspendingTaskContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public SuspendingTaskContinuation(SuspendingTask task, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
