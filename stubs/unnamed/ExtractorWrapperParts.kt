/*
 * Stand-ins for the library types ExtractorWrapper's roles name: Media3's subtitle-transcoding
 * track output (over the extractor replacements' TrackSink and ParserFactory), a looper handler,
 * the enabled-change posts and their listener bridge, a waiter's cancellation hook, and the
 * marker types of its other roles. Called members only.
 */
package unnamed

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation

/**
 * A text track's output: Media3 parses the subtitle samples of formats its parser factory
 * supports into cues; the factories here support none, so format and samples go on unchanged.
 */
class TextTrackOutput(private val delegate: TrackSink, private val parserFactory: ParserFactory) : TrackSink {
    @JvmField var hasOtherTracks = false
    override fun format(format: Format) = delegate.format(format)
    override fun sampleData(input: MediaInput, length: Int, allowEndOfInput: Boolean): Int = delegate.sampleData(input, length, allowEndOfInput)
    override fun sampleData(data: ParseableBytes, length: Int) = delegate.sampleData(data, length)
    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, encryptionData: Any?) =
        delegate.sampleMetadata(timeUs, flags, size, offset, encryptionData)
}

/** Takes a cancelled waiter back out of its wrapper's waiter list. */
internal class RemoveWaiter(private val owner: ExtractorWrapper, private val waiter: CancellableContinuation<Unit>, kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(owner.lock!!) {
            @Suppress("UNCHECKED_CAST")
            (owner.listeners as ArrayList<Any?>).remove(waiter)
        }
    }
}

/** Media3's HandlerWrapper: posts to a looper. */
class LooperHandler(@JvmField val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}

/** Told on its own looper when a wrapper is enabled or disabled. */
fun interface StateListener { fun onEnabledChanged(enabled: Boolean) }

/** Hands enabled changes to the listener on the callback looper. */
internal class ListenerBridge(private val owner: ExtractorWrapper, private val callbackHandler: LooperHandler, private val listener: StateListener) {
    fun notifyEnabled(enabled: Boolean) { callbackHandler.post { listener.onEnabledChanged(enabled) } }
}

/** Kind 0 reports the wrapper enabled, kind 1 disabled. */
internal class EnabledChange(private val owner: ExtractorWrapper, private val kind: Byte) : Runnable {
    override fun run() { (owner.listeners as ListenerBridge).notifyEnabled(kind.toInt() == 0) }
}

/** An item of a switched set: on only when it asked to be and the set is enabled. */
interface Toggleable {
    val requested: Boolean
    fun setActive(active: Boolean)
}

interface ListEntry
interface Host
interface Producer
interface Consumer
