/*
 * Short name for a suspending lambda written as a state machine: p makes a fresh copy bound to a
 * completion, s runs the body from the step it reached and returns COROUTINE_SUSPENDED while it
 * waits. When what it waits for resumes it, s runs on, and its final result (or failure) goes to
 * the completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun s(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure reaches s as the failed Result's value, so that its ResultFailures.throwOnFailure rethrows it where the body can catch it.
            s(result.exceptionOrNull()?.let { ResultFailures.failure(it) } ?: result.getOrNull())
        } catch (failure: Throwable) {
            completion!!.resumeWith(Result.failure(failure))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
