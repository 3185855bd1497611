/*
 * Stand-ins for the library types TypedHolder's roles name: Compose foundation's lazy-grid layout
 * info and line prefetch, Compose text's edit buffer, edit commands and change list, Media3's
 * audio offload query, HLS resolver copies and extension-extractor loading, Compose's snapshot
 * reads without observation, and small value holders. Called members only; the short names are
 * the ones the files use.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

/** A lazy layout's visible lines and items as the scroll indicators read them. */
interface LazyLayoutState {
    fun hasItems(): Boolean
    fun getLastVisibleKey(): Int
    fun computeCrossOffset(offsets: IntArray)
    fun getEndIndex(outArray: IntArray)
    fun findItemByIndex(absoluteIndex: Int): Any?
    fun getStartOffset(outArray: IntArray)
    fun getMaxCrossAxisSize(relativeIndex: Int): Int
    fun getStartIndex(outArray: IntArray)
    fun getLayoutEnd(): Int
    fun getTotalSize(): Int
    fun getLastIndexForSpan(span: Int): Int
    fun getTotalItemCount(): Int
    fun getVisibleSpan(): Int
    fun getSpacing(): Spacing
    fun getLayoutStart(): Int
}
interface IndexMapper { fun toAbsoluteIndex(relativeIndex: Int): Int }
interface MeasureSource { fun schedulePrefetch(lineIndex: Int, onPrefetched: Action): List<*> }
interface Collectable { fun collect(collector: FlowCollectorFactory, cont: i00): Any? }
interface ResourceResolver {
    fun copyFor(multivariant: MultivariantPlaylist, previous: MediaPlaylist): ResourceResolver
    fun copy(): ResourceResolver
    @Throws(java.io.IOException::class)
    fun resolveUri(uri: Uri, options: ResolveOptions): Any?
}
/** Media3's RenderersFactory: makes the audio renderer. */
interface RendererFactory { fun createRenderer(): z20 }

/** A lazy layout's orientation (Compose's Orientation). */
enum class cu1 { Vertical, Horizontal }

/** One laid-out item of a lazy grid: its key, its cell offsets and its size. */
class LayoutItem(@JvmField val key: Any?, @JvmField val offsetX: Int, @JvmField val offsetY: Int, @JvmField val width: Int, @JvmField val height: Int)

object FlowCollectorHelper {
    /** An integer rectangle as Android's Rect. */
    @JvmStatic fun toRect(bounds: IntBounds): android.graphics.Rect = android.graphics.Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    @JvmStatic fun offsetOf(item: LayoutItem, orientation: cu1): Int = if (orientation == cu1.Vertical) item.offsetY else item.offsetX
    @JvmStatic fun sizeOf(item: LayoutItem, orientation: cu1): Int = if (orientation == cu1.Vertical) item.height else item.width
    /** The first IPv4 address of an interface that is up and not loopback, or null. */
    @JvmStatic fun localIpAddress(): String? {
        for (network in java.net.NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
            if (!network.isUp || network.isLoopback) continue
            for (address in network.inetAddresses.toList()) {
                if (address is java.net.Inet4Address && !address.isLoopbackAddress) return address.hostAddress
            }
        }
        return null
    }
}

/** A line's items: index (j) and constraints (k). */
class wv1(@JvmField val j: Any?, @JvmField val k: Any?)
/** Maps an index to a value. */
fun interface IndexLookup { fun a(index: Int): Any? }
/** A lazy grid's layout info (short name w51). */
class w51(
    @JvmField val p: List<Any?>,
    @JvmField val s: Int,
    @JvmField val t: cu1,
    @JvmField val q: Int,
    @JvmField val r: Int,
    @JvmField val v: Int,
    @JvmField val l: IndexLookup,
    @JvmField val k: IndexLookup,
    @JvmField val i: Spacing?,
    @JvmField val n: ItemPrefetcher?,
    private val packedSize: Long,
) {
    fun i(): Long = packedSize
}

object Placeholders { @JvmField val NOT_FOUND = Any() }

/** Schedules the measuring of an item ahead of its being shown. */
fun interface ItemPrefetcher { fun schedule(index: Int, constraints: Long, urgent: Boolean, callback: PrefetchCallback): ScheduledPrefetch? }
class ScheduledPrefetch(@JvmField val index: Int)
class PrefetchCallback(
    @JvmField val scheduled: MutableList<Any?>, @JvmField val lineCounter: IntHolder, @JvmField val items: List<*>,
    @JvmField val wrapper: ActionWrapper, @JvmField val lineIndex: Int, @JvmField val layoutInfo: w51,
)
/** A callback: ResetAction is one that run() runs; invoke hands it a value, which such a callback runs without. */
interface Action : Runnable {
    fun invoke(value: Any?): Any? {
        run()
        return Unit
    }
}
class ActionWrapper(@JvmField val action: Action, @JvmField val kind: Byte)
class GridPrefetchScope(@JvmField val state: GridState)

/** A snapshot read with no observer, as the prefetch reads layout info. */
class ThreadSnapshot { fun readObserver(): Action? = null }
object ObserverSnapshots {
    @JvmStatic fun currentThreadSnapshot(): ThreadSnapshot? = null
    @JvmStatic fun makeCurrentNonObservable(snapshot: ThreadSnapshot?): ThreadSnapshot? = snapshot
    @JvmStatic fun restoreNonObservable(snapshot: ThreadSnapshot?, previous: ThreadSnapshot?, observer: Action?) {}
}

/**
 * Compose's intrinsic-measure policy (short name ng1): a node's intrinsic sizes, found by measuring
 * it with the other side fixed and the asked side unbounded (this renderer's policies have no
 * separate intrinsic rules, so the min and max sizes are the same).
 */
class ng1 {
    private fun measure(coordinator: NodeCoordinator, constraints: Constraints): Long =
        coordinator.layoutNode.measurePolicy.measure(coordinator.layoutNode, coordinator.layoutNode.children, constraints, coordinator.getDensity())
    fun minWidth(coordinator: NodeCoordinator, measurables: List<*>, height: Int): Int = maxWidth(coordinator, measurables, height)
    fun maxWidth(coordinator: NodeCoordinator, measurables: List<*>, height: Int): Int =
        unpackWidth(measure(coordinator, if (height == Constraints.INFINITY) Constraints(0, Constraints.INFINITY, 0, height) else Constraints(0, Constraints.INFINITY, height, height)))
    fun minHeight(coordinator: NodeCoordinator, measurables: List<*>, width: Int): Int = maxHeight(coordinator, measurables, width)
    fun maxHeight(coordinator: NodeCoordinator, measurables: List<*>, width: Int): Int =
        unpackHeight(measure(coordinator, if (width == Constraints.INFINITY) Constraints(0, width, 0, Constraints.INFINITY) else Constraints(width, width, 0, Constraints.INFINITY)))
}

/** Selected keys and the entries under them. */
class SelectionState(@JvmField val selected: android.util.SparseBooleanArray)
class SelectionEntry(@JvmField val value: Any?)

object IndexChecks {
    @JvmStatic fun checkIndex(index: Int, size: Int) { if (index < 0 || index >= size) throw IndexOutOfBoundsException("index $index, size $size") }
}
object ErrorReporter {
    @JvmStatic fun report(): Nothing = throw IllegalStateException()
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

/** Media3's audio renderer parts: a render context, the renderer, its base type (z20). */
open class z20
class RenderContext { fun create(): Any = Any() }
class AudioRenderer(@JvmField val context: Context, @JvmField val output: Any) : z20()

/** Holds the input-method manager of a view once it is asked for. */
class ViewObserver(@JvmField val owner: TypedHolder, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (owner.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
/** A lazily computed value, as Kotlin's lazy(mode, initializer) makes it. */
class SnapshotHolder(initializer: () -> Any?) {
    private val lazyValue = lazy(initializer)
    fun getValue(): Any? = lazyValue.value
}
enum class t81 { NONE }
object StateFlows { @JvmStatic fun stateIn(mode: t81, initializer: () -> Any?): SnapshotHolder = SnapshotHolder(initializer) }

/**
 * A listener the files cast to; the player library's metrics listener keeps in it whether a seek
 * is under way (carry) and the last position-discontinuity reason (mode), which ModeApplier writes,
 * and, as the playback-session manager (SelectionTracker) tells it, the session now active.
 */
open class Listener {
    @JvmField var carry = false
    @JvmField var mode: Byte = 0
    @JvmField var activeSessionId: String? = null

    open fun onSelected(event: SelectionEvent, sessionId: String) {
        activeSessionId = sessionId
    }
}

/** A growable int list. */
class IntArrayList(capacity: Int) {
    @JvmField var values = IntArray(maxOf(capacity, 4))
    @JvmField var size = 0
}

/** An immutable string map, compared by value. */
data class MapHolder(@JvmField val map: Map<*, *>) {
    companion object { @JvmField val EMPTY = MapHolder(emptyMap<Any?, Any?>()) }
}

/** Compose runtime's MutableVector: items and size, grown by add. */
class NodeArray(@JvmField var size: Int, items: Array<Any?>) {
    /** The backing array, under both names the files read it by (items, content). */
    @JvmField var items: Array<Any?> = items
    @JvmField var content: Array<Any?> = items
    fun add(value: Any?) {
        if (size == items.size) {
            items = items.copyOf(maxOf(16, size * 2))
            content = items
        }
        items[size++] = value
    }
    fun removeAt(index: Int): Any? {
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }
    fun clear() { java.util.Arrays.fill(items, 0, size, null); size = 0 }
    fun indexOf(value: Any?): Int = (0 until size).firstOrNull { items[it] == value } ?: -1
}

/** One change of Compose text's ChangeList: the current and original ranges. */
class Change(@JvmField var isInsertion: Boolean, @JvmField var start: Int, @JvmField var end: Int, @JvmField var originalStart: Int, @JvmField var originalEnd: Int)

/** Compose text: the edit buffer (be0) and an edit command (ae0); vz2 is the text range. */
class TextBuffer(@JvmField val text: StringBuilder) : CharSequence by text {
    fun replaceWith(value: String) { text.setLength(0); text.append(value) }
    override fun toString() = text.toString()
}
class be0(text: String, @JvmField var b: Int, @JvmField var c: Int) {
    @JvmField val f: TextBuffer = TextBuffer(StringBuilder(text))
    @JvmField var composition: vz2? = null
    fun f(): vz2? = composition
}
fun interface ae0 { fun a(buffer: be0) }
class TextHolder(@JvmField val text: String)
class EditState(@JvmField val text: TextHolder, @JvmField val selection: Long, @JvmField val composition: vz2?)

/** HLS: playlists a resolver copy is built for, and the parser such a copy holds. */
class MultivariantPlaylist
class MediaPlaylist
class PlaylistParser(@JvmField val multivariant: MultivariantPlaylist, @JvmField val previous: MediaPlaylist)
fun interface KindRegistry { fun createResolver(): Any? }
class ResolveOptions
/** A resolved source that can be merged with more sources (a). */
fun interface ut0 { fun a(sources: List<*>): Any? }

/** Media3's extractor base type (ai0), and the loader of an extension extractor's constructor by class name. */
open class ai0
class ExtensionLoader(private val className: String) {
    @Throws(ClassNotFoundException::class)
    fun loadConstructor(): java.lang.reflect.Constructor<out ai0> = Class.forName(className).asSubclass(ai0::class.java).getConstructor()
}
/** A flow collected into a collector (or). */
fun interface or { fun a(collector: UntypedFlowCollector, cont: i00): Any? }

/** Media3's audio offload query: the format's parts and the answer. */
class OffloadConfig(@JvmField val sampleRate: Int, @JvmField val mimeType: String?, @JvmField val codecProfile: Int, @JvmField val channelMask: Int, @JvmField val channelCount: Int)
class PlaybackAttributes(private val platform: android.media.AudioAttributes) { fun attributes(): android.media.AudioAttributes = platform }
class OffloadSupport(@JvmField val supported: Boolean, @JvmField val gapless: Boolean, @JvmField val variableRate: Boolean) {
    companion object { @JvmField val UNSUPPORTED = OffloadSupport(false, false, false) }
}
class OffloadSupportBuilder {
    @JvmField var supported = false
    @JvmField var gapless = false
    @JvmField var variableRate = false
    fun build(): OffloadSupport = OffloadSupport(supported, gapless, variableRate)
}
object EncodingUtils {
    /** The platform encoding of an audio MIME type, or 0 for none. */
    @JvmStatic fun encodingFor(mimeType: String, codecProfile: Int): Int = when (mimeType) {
        "audio/ac3" -> android.media.AudioFormat.ENCODING_AC3
        "audio/eac3" -> android.media.AudioFormat.ENCODING_E_AC3
        "audio/vnd.dts" -> android.media.AudioFormat.ENCODING_DTS
        "audio/mp4a-latm" -> android.media.AudioFormat.ENCODING_AAC_LC
        "audio/mpeg" -> android.media.AudioFormat.ENCODING_MP3
        "audio/opus" -> android.media.AudioFormat.ENCODING_OPUS
        else -> 0
    }
}
object AudioUtils {
    @JvmStatic fun minSdkForEncoding(encoding: Int): Int = if (encoding == android.media.AudioFormat.ENCODING_OPUS) 30 else 29
    @JvmStatic fun channelMaskForCount(count: Int): Int = when (count) {
        1 -> android.media.AudioFormat.CHANNEL_OUT_MONO
        2 -> android.media.AudioFormat.CHANNEL_OUT_STEREO
        6 -> android.media.AudioFormat.CHANNEL_OUT_5POINT1
        8 -> android.media.AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        else -> 0
    }
}
object AutofillIds {
    @JvmStatic fun create(session: ContentCaptureSession, viewId: AutofillId?, virtualId: Long): AutofillId = session.newAutofillId(viewId!!, virtualId)
}

/** Items built from raw entries; a malformed one throws ItemException. */
class RawItem(@JvmField val type: Int, @JvmField val value: Any?)
class ItemException(message: String) : Exception(message)
class Item @Throws(ItemException::class) constructor(raw: RawItem) {
    @JvmField val value: Any? = raw.value ?: throw ItemException("empty item")
}

/** A flow collector's factory, a result box and the owner a collector reports to. */
interface FlowCollectorFactory : UntypedFlowCollector
class ResultBox : java.io.Serializable { @JvmField var value: Any? = null }
interface CollectorOwner
