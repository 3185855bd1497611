/*
 * Holds the state DatabaseSyncKt.syncEntries keeps across suspension: a database, an iterator, a
 * long and a flag. invokeSuspend saves the result, sets the top bit of label and re-enters
 * syncEntries with this continuation, passing null, 0L and false as the other arguments.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationBase {
    public PageDatabase L$0;
    public Iterator L$1;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DatabaseSyncKt.syncEntries(null, 0L, false, this);
    }
}
