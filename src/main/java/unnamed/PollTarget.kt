/*
 * What PollingJob waits on: a target that tells whether what it stands for has come about yet,
 * and check, the call PollingJob asks it through.
 */
package unnamed

fun interface PollTarget {
    /** Whether what the target waits for has happened. */
    fun isReady(): Boolean
}

/** Whether target is ready now; a throw from it reaches the caller. */
fun check(target: PollTarget): Boolean = target.isReady()
