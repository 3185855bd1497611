/*
 * One class plays several unrelated roles, chosen by the constructor and recorded in type, and it
 * reuses the same four fields with a different meaning in each role. As an extractor output
 * wrapper (type 5), lock is the delegate output, listeners is the text parser factory and handler
 * is a SparseArray of text outputs filled by track. In type 3, lock guards a waiter list that
 * awaitOpen adds to while enabled is false. Type 0 holds an application context and posts enabled
 * changes to a looper handler, while other types treat lock as a list of Toggleable items.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.SparseArray

import com.nocturnal.prismtv.PrismApp

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Several small helpers share this class; [type] selects which one an instance is.
internal class ExtractorWrapper : MediaOutput {
    var type: Byte = 0
    /**
     * Its meaning depends on type: a monitor object, a list of items, a delegate output, an
     * application context or a producer.
     */
    var lock: Any? = null
    var enabled: Boolean = false
    @JvmField
    var listeners: Any? = null
    var handler: Any? = null

    constructor(kind: Byte) {
        this.type = kind
        when (kind.toInt()) {
            // Code 2 sets nothing beyond type. Code 3 starts open with a fresh monitor and two
            // lists. Every other code starts closed, with a list in lock and a copy-on-write list
            // in listeners.
            2 -> {
            }
            3 -> {
                this.lock = Any()
                this.listeners = ArrayList<Any?>()
                this.handler = ArrayList<Any?>()
                this.enabled = true
            }
            else -> {
                this.lock = ArrayList<Any?>()
                this.enabled = false
                this.listeners = CopyOnWriteArrayList<Any?>()
            }
        }
    }

    suspend fun awaitOpen() {
        // Reads enabled under the lock, so an instance that is already open returns without
        // suspending.
        val open = synchronized(lock!!) { enabled }
        if (open) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val added = synchronized(lock!!) {
                @Suppress("UNCHECKED_CAST")
                !enabled && (listeners as ArrayList<Any?>).add(continuation)
            }
            if (!added) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // RemoveWaiter is registered on cancellation so that a cancelled caller's continuation
            // can be taken back out of the waiter list.
            continuation.invokeOnCancellation(RemoveWaiter(this, continuation, 11.toByte()))
        }
    }

    /**
     * The delegate is told first. Then, if track saw any type other than 3 and 5, every text
     * output is marked as having other tracks.
     */
    override fun endTracks() {
        val outputs = handler as SparseArray<*>
        (lock as MediaOutput).endTracks()
        if (enabled) {
            for (i in 0 until outputs.size()) {
                (outputs.valueAt(i) as TextTrackOutput).hasOtherTracks = true
            }
        }
    }

    fun release() {}

    fun onAdded(entry: ListEntry) {}

    fun onRemoved(entry: ListEntry) {}

    fun updateEnabled(enabled: Boolean) {
        when (type.toInt()) {
            0 -> {
                // Only a real change posts an EnabledChange, so repeated calls with the same value
                // do nothing. The field is updated right after posting.
                if (enabled != this.enabled) {
                    val looperHandler = handler as LooperHandler
                    if (enabled) {
                        looperHandler.post(EnabledChange(this, 0.toByte()))
                        this.enabled = true
                    } else {
                        looperHandler.post(EnabledChange(this, 1.toByte()))
                        this.enabled = false
                    }
                }
            }
            else -> {
                this.enabled = enabled
                val items = lock as ArrayList<*>
                for (i in 0 until items.size) {
                    val item = items[i] as Toggleable
                    // An item is active only when it asked to be and the whole set is enabled;
                    // disabling turns every item off while keeping its own requested flag.
                    item.setActive(item.requested && enabled)
                }
            }
        }
    }

    override fun track(id: Int, trackType: Int): TrackSink {
        @Suppress("UNCHECKED_CAST")
        val outputs = handler as SparseArray<TextTrackOutput>
        val delegate = lock as MediaOutput
        // Any track type other than 3 and 5 sets enabled, which endTracks reads later.
        if (trackType != 3 && trackType != 5) {
            enabled = true
        }
        if (trackType != 3) {
            return delegate.track(id, trackType)
        }
        // A type-3 track is wrapped once per id; asking again for the same id returns the same
        // wrapper without calling the delegate a second time.
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val output = TextTrackOutput(delegate.track(id, trackType), listeners as ParserFactory)
        outputs.put(id, output)
        return output
    }

    override fun seekMap(seekMap: SeekMap) {
        (lock as MediaOutput).seekMap(seekMap)
    }

    /**
     * In this form enabled starts false and stays so until track sees a type other than 3 and 5.
     */
    constructor(output: MediaOutput, parserFactory: ParserFactory) {
        this.type = 5
        this.lock = output
        this.listeners = parserFactory
        this.handler = SparseArray<TextTrackOutput>()
    }

    constructor(app: PrismApp, looper: Looper, callbackLooper: Looper, listener: StateListener) {
        this.type = 0
        this.lock = app.applicationContext
        this.handler = LooperHandler(Handler(looper, null))
        // The bridge gets its own handler on callbackLooper, separate from the handler on looper
        // kept in the handler field.
        this.listeners = ListenerBridge(this, LooperHandler(Handler(callbackLooper, null)), listener)
    }

    /**
     * Runs the byte-code constructor with code 1, which falls into its default case, and then
     * stores host in handler.
     */
    constructor(host: Host) : this(1.toByte()) {
        this.handler = host
    }

    constructor(producer: Producer, consumer: Consumer, coordinator: Coordinator) {
        this.type = 4
        this.lock = producer
        this.listeners = consumer
        this.handler = coordinator
        // This form starts enabled, unlike the wrapper and default cases.
        this.enabled = true
    }
}
