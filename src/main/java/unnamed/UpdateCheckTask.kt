/*
 * Kind 0: checks for an update (UpdateChecker.check) in the scope it is launched in, as MultiTask
 * kind 20 and the update panel's "Try again" start it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateCheckTask(@JvmField val checker: UpdateChecker, completion: Continuation<*>?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checker.check()
}
