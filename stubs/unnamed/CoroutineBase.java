/*
 * Stand-in for kotlinx.coroutines' scoped-coroutine base under the name the first-commit
 * SafeContinuation extends: kotlinx's own ScopeCoroutine, with the caller's continuation under
 * the field name the file reads.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class CoroutineBase extends ScopeCoroutine<Object> {
    public final Continuation<Object> continuation;

    public CoroutineBase(Continuation<Object> continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }
}
