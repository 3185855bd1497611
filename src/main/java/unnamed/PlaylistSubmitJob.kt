/*
 * Saves one playlist through importer.savePlaylist as a resumable coroutine body. description and
 * extra are trimmed, id, url and title pass unchanged, and the sixth argument is null.
 */
package unnamed

class PlaylistSubmitJob(
    @JvmField val importer: PlaylistImporter,
    @JvmField val id: Long,
    @JvmField val url: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val extra: String,
    completion: i00?
) : SuspendLambdaBase(1, completion), OneArgumentFunction {
    @JvmField var started = false

    /**
     * Each call builds a new job for the given completion and runs it from the start.
     */
    override fun a(p1: Any?): Any? = PlaylistSubmitJob(importer, id, url, title, description, extra, p1 as i00).s(Unit)

    override fun p(completion: i00?, value: Any?): i00 = PlaylistSubmitJob(importer, id, url, title, description, extra, completion)

    override fun s(result: Any?): Any? {
        if (this.started) {
            if (!this.started) {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultFailures.throwOnFailure(result)
        } else {
            ResultFailures.throwOnFailure(result)
            val userAgent = this.description.trim()
            val alias = this.extra.trim()
            this.started = true
            val m = this.importer.savePlaylist(
                this.id,
                this.url,
                this.title,
                userAgent,
                alias,
                null,
                this
            )
            if (m === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return m
            }
        }

        // savePlaylist's result is not passed on. The body completes with Unit once it finishes.
        return Unit
    }
}
