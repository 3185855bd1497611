/*
 * The playback screen's player: made with the first stream played, it keeps the URL and the tag
 * of the stream it plays and hands the stream and its start position to the player, and lets it go
 * on after a reset (proceed).
 */
package unnamed

class Runner {
    private var engine: StreamPlayer? = null

    /** The player once a stream has been handed to it. */
    @JvmField var activePlayer: StreamPlayer? = null
    @JvmField var currentUrl: String? = null
    @JvmField var currentTag: Any? = null

    fun player(): StreamPlayer = engine ?: StreamPlayer().also { engine = it }

    fun play(positionMs: Long, url: String, tag: Any?) {
        val player = player()
        activePlayer = player
        currentUrl = url
        currentTag = tag
        player.play(url, positionMs)
    }

    /** Lets the player go on with the stream it holds: prepared, it plays when ready (ResetAction's last step). */
    fun proceed() {
        val player = player()
        player.prepare()
        player.setFlag(1, true)
    }

    /** The stream's length in milliseconds, 0 while it is not known. */
    fun duration(): Long = activePlayer?.duration()?.takeIf { it > 0 } ?: 0L

    fun release() {
        activePlayer?.stop()
        activePlayer = null
        currentUrl = null
    }
}

/** The tag a stream is played under: the item's title and the session it plays in. */
fun playbackContext(session: PlaybackSession, title: String): Any = Pair(title, session.token)
