/*
 * A suspending lambda under its long names: create makes a fresh copy bound to a completion and
 * invokeSuspend runs the body; SuspendLambdaBase does the work.
 */
package unnamed

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
abstract class SuspendTask(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion as Continuation<Any?>?) {
    abstract fun create(completion: Continuation<*>?, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = create(completion, value) as Continuation<Any?>

    override fun s(result: Any?): Any? = invokeSuspend(result)
}
