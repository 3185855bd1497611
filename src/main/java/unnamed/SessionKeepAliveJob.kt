/*
 * Runs server.repository.sync as a resumable coroutine body and returns its result unchanged. The
 * mode value selects a branch, and both branches make the same call.
 */
package unnamed

class SessionKeepAliveJob(
    @JvmField val server: RemoteServer,
    completion: i00?,
    @JvmField val mode: Byte
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    @JvmField var started = false

    /**
     * p2 becomes the completion of the copy made by p, which is then started. p1 is passed as p's
     * value, which p does not use.
     */
    override fun i(p1: Any?, p2: Any?): Any? {
        return when (mode.toInt()) {
            0 -> (p(p2 as i00, p1) as SessionKeepAliveJob).s(Unit)
            else -> (p(p2 as i00, p1) as SessionKeepAliveJob).s(Unit)
        }
    }

    /**
     * mode 0 stays 0, and every other mode value becomes 1.
     */
    override fun p(completion: i00?, value: Any?): i00 {
        return when (mode.toInt()) {
            0 -> SessionKeepAliveJob(server, completion, 0)
            else -> SessionKeepAliveJob(server, completion, 1)
        }
    }

    override fun s(result: Any?): Any? {
        var result = result
        when (mode.toInt()) {
            0 -> {
                if (this.started) {
                    if (!this.started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val tray = this.server.repository
                    // started is set before sync runs so that a later resume takes the restore
                    // branch. sync's result, including the suspension marker, becomes this body's
                    // result.
                    this.started = true
                    result = tray.sync(this)
                }
                return result
            }
            else -> {
                if (this.started) {
                    if (!this.started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val tray = this.server.repository
                    this.started = true
                    result = tray.sync(this)
                }
                return result
            }
        }
    }
}
