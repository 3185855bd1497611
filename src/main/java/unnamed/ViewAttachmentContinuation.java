/*
 * Holds the state ViewAttachmentHolder.runFlow keeps across suspension. invokeSuspend saves the
 * result, sets the top bit of label and re-enters runFlow with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ViewAttachmentContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ViewAttachmentHolder owner;

    public ViewAttachmentContinuation(ViewAttachmentHolder owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.runFlow(null, this);
    }
}
