/*
 * The base of a suspend function's saved state, as Kotlin compiles it: a continuation that
 * resumes the function through invokeSuspend. It is Kotlin's ContinuationImpl under the name the
 * files use.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
