/*
 * A scope for background work that runs at most a given number of tasks at once on the IO
 * threads; ScopeFactory.DEFAULT makes one per parallelism asked for.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class TaskScope(parallelism: Int) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO.limitedParallelism(parallelism)
}

class ScopeFactory {
    fun create(parallelism: Int): TaskScope = TaskScope(parallelism)

    companion object {
        @JvmField val DEFAULT = ScopeFactory()
    }
}
