/*
 * Stand-ins for the library types EmojiHolder's roles call: AndroidX emoji2's EmojiCompat under the
 * names the files use (load state, editor-info metadata key, init callbacks), the accessibility
 * node-provider bridge, Compose UI's depth-sorted node set, a bounded map, two flow collectors,
 * Media3's merging-period parts and track groups, and a Play-services connection status. Called
 * members only.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.snapshots.Snapshot
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

interface ConnectionReportCallbacks { fun onError(status: ConnectionStatus) }
interface OffsetCalculator { fun computeScore(context: LayoutContext, size: Int): Int }
interface DataFlow { suspend fun invoke(collector: ObserverScope) }
/**
 * Media3's loader callback: a loader asks to go on loading. EmojiHolder's merging-period role takes
 * the call as unregisterListener, the period wrappers (OffsetMediaPeriod) as
 * onContinueLoadingRequested: one call under two names, each handing on to the other.
 */
interface LoaderCallback {
    fun unregisterListener(source: LoaderSource)
    fun onContinueLoadingRequested(source: LoadableSource) = unregisterListener(source)
}
interface SupportCheck { fun isSupported(): Boolean }

/** kotlinx's FlowCollector under the name the files use. */
interface ObserverScope : kotlinx.coroutines.flow.FlowCollector<Any?>

interface LayoutContext
/** A loader, as LoadableSource (MediaSourceParts.kt) stands for it. */
typealias LoaderSource = LoadableSource
interface EventSource
interface ScopeHandle
interface Backend
class WrappedTarget
class TargetOptions

/** A Play-services connection result: status 0 is success. */
class ConnectionStatus(@JvmField val statusCode: Int)
interface ConnectionFailureListener { fun onConnectionFailed(status: ConnectionStatus) }

/** A state whose value never changes. */
class FixedState(private val fixed: Any?) : ValueState {
    override fun getValue(): Any? = fixed
    override fun setValue(value: Any?) = throw UnsupportedOperationException("fixed state")
}

object FixedStates { @JvmField val falseState: ValueState = FixedState(false) }

object StateUtils {
    @JvmStatic fun stateOf(value: Any?): ValueState = SnapshotMutableState(value)
    @JvmStatic fun roundValue(value: Float): Int = Math.round(value)
}

object DimensionUtils {
    /** A Dp value rounded to whole pixels at the app's density. */
    @JvmStatic fun roundDimension(value: Float): Int =
        Math.round(value * android.content.res.Resources.getSystem().displayMetrics.density)
}

interface FloatProvider { fun value(): Float }
interface DimensionProvider { fun value(): Float }
class ValueProviderHolder(@JvmField val type: Byte, @JvmField val value: Any?)

object ArgumentChecks { @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message) }
object UuidConstants { @JvmField val defaultUuid: UUID = UUID(0L, 0L) }

object CommonUtils {
    /** The platform's default key mapping (text editing commands). */
    @JvmField val defaultKeyMapping = KeyMapping()

    /** A number of at least two digits, zero-padded: 3 gives "03" (Kotlin's padStart, as the catch-up address fills a date). */
    @JvmStatic fun twoDigits(value: Int): String = value.toString().padStart(2, '0')

    /** Ends a legacy text field's input session. */
    @JvmStatic fun release(session: TextFieldSession) {
        session.released = true
    }

    /** Layout nodes by depth, then by identity, as the depth-sorted set orders them. */
    @JvmField val nodeOrder: Comparator<LayoutNode> = Comparator { a, b ->
        val byDepth = a.depth().compareTo(b.depth())
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
    @JvmStatic fun mainHandler(): Handler = Handler(Looper.getMainLooper())
    /** A packed IntSize as a packed Size (two floats). */
    @JvmStatic fun toSize(intSize: Long): Long =
        ((intSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (intSize.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)

    private fun LayoutNode.depth(): Int {
        var depth = 0
        var node = parent
        while (node != null) { depth++; node = node.parent }
        return depth
    }
}

/** Compose UI's DepthSortedSet store. */
class SortedNodeSet(order: Comparator<LayoutNode>) : TreeSet<LayoutNode>(order)

/** A LinkedHashMap that drops its eldest entry past maxSize entries. */
class BoundedMap(private val maxSize: Int, loadFactor: Float, accessOrder: Boolean, kind: Byte) :
    LinkedHashMap<Any?, Any?>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}

/** AndroidX's AccessibilityNodeInfoCompat: the platform node info it wraps. */
class NodeInfo(@JvmField val info: AccessibilityNodeInfo)

/** The platform node provider that hands each call to an EmojiHolder in its node-provider role. */
class NodeProviderBridge(private val owner: EmojiHolder) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? = owner.findChild(virtualViewId)?.info
    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = owner.onCommand(virtualViewId, action, arguments)
    override fun findFocus(focus: Int): AccessibilityNodeInfo? = owner.getSibling(focus)?.info
    override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: Bundle?) =
        owner.onSessionEvent(virtualViewId, NodeInfo(info), extraDataKey, arguments)
}

/** AndroidX's AccessibilityDelegateCompat bridge: the platform delegate that calls the helper. */
class AccessibilityBridge(private val helper: AccessibilityDelegateHelper) : View.AccessibilityDelegate() {
    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider? =
        helper.getAccessibilityNodeProvider(host)?.delegate as AccessibilityNodeProvider?
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) =
        helper.initializeNodeInfo(host, NodeInfo(info))
}

/** Passes on each value that differs from the one before (distinctUntilChanged). */
class RefCollector(private val ref: ValueRef, private val downstream: ObserverScope, kind: Byte) : ObserverScope {
    private var started = false
    override suspend fun emit(value: Any?) {
        if (started && ref.value == value) return
        started = true
        ref.value = value
        downstream.emit(value)
    }
}

/** Passes on the first value, then stops the upstream flow (first()/take(1)). */
class OwnedCollector(private val ref: ValueRef, private val downstream: ObserverScope, private val owner: Any, kind: Byte) : ObserverScope {
    override suspend fun emit(value: Any?) {
        ref.value = value
        downstream.emit(value)
        throw d(owner)
    }
}

/** Media3's TrackGroup and TrackGroupArray: the formats of one group (length of them), and the groups of a period. */
open class MediaTrackGroup(@JvmField val id: String, vararg formats: Format) {
    private val formats = formats.toList()
    @JvmField val length: Int = formats.size
    fun getFormat(index: Int): Format = formats[index]
}
open class MediaTrackGroupArray(vararg groups: MediaTrackGroup?) {
    private val groups = groups.toList()
    @JvmField val length: Int = groups.size
    fun get(index: Int): MediaTrackGroup? = groups[index]
}

interface PeriodCallback {
    fun onPrepared(period: MergedPeriod)
    fun onContinueLoading(period: MergedPeriod)
}

interface PreparedPeriod {
    val trackGroups: MediaTrackGroupArray
    fun assertPrepared()
}

/** Media3's MergingMediaPeriod: children prepared one by one, then their groups joined. */
class MergedPeriod(@JvmField val callback: PeriodCallback, @JvmField val children: List<PreparedPeriod>) {
    @JvmField var pendingPrepareCount = children.size
    @JvmField var trackGroups = MediaTrackGroupArray()
}

/** Emoji2's InitCallback with the executor it runs on. */
class InitCallbackEntry {
    @JvmField var callback: EmojiInitCallback? = null
    @JvmField var executor: Executor? = null
}

/** Runs an init callback: loaded, or failed with the given cause. */
class InitCallbackTask(private val entry: InitCallbackEntry, private val failure: Throwable?) : Runnable {
    constructor(entry: InitCallbackEntry) : this(entry, null)
    override fun run() {
        val callback = entry.callback ?: return
        if (failure == null) callback.onInitialized() else callback.onFailed(failure)
    }
}

/** Runs tasks on a Handler's thread. */
class HandlerExecutor(private val handler: Handler, kind: Byte) : Executor {
    override fun execute(command: Runnable) { handler.post(command) }
}

/** When emoji2 finishes loading, the owner's load state turns true if the metadata key is there. */
class EmojiInitCallback(private val owner: EmojiHolder, private val loader: EmojiLoader, private val state: MutableState, kind: Byte) {
    fun onInitialized() {
        val info = EditorInfo()
        loader.updateEditorInfo(info)
        state.setValue(info.extras?.containsKey(EmojiLoader.METADATA_VERSION_KEY) == true)
    }
    fun onFailed(cause: Throwable?) {}
}

/**
 * Emoji2's EmojiCompat, standing in for the library: no emoji font ships here, so load() ends
 * with no metadata (state 1, loaded, and no metadata-version key in an editor's extras).
 */
class EmojiLoader {
    @JvmField val lock: Any = ReentrantReadWriteLock()
    @JvmField var state = 0
    @JvmField val callbacks: MutableList<InitCallbackEntry> = ArrayList()
    private var metadataVersion: Int? = null

    fun loadState(): Int = state

    fun updateEditorInfo(info: EditorInfo) {
        val version = metadataVersion ?: return
        if (info.extras == null) info.extras = Bundle()
        info.extras.putInt(METADATA_VERSION_KEY, version)
    }

    fun load() {
        val lock = lock as ReentrantReadWriteLock
        lock.writeLock().lock()
        val waiting = try { state = 1; ArrayList(callbacks).also { callbacks.clear() } } finally { lock.writeLock().unlock() }
        for (entry in waiting) entry.executor?.execute(InitCallbackTask(entry))
    }

    companion object {
        const val METADATA_VERSION_KEY = "android.support.text.emoji.emojiCompat_metadataVersion"
        private val instance = EmojiLoader()
        @JvmStatic fun get(): EmojiLoader = instance
    }
}

/** The read observer of a snapshot, as UiHelpers hands it back; none is kept apart here. */
fun Snapshot.readObserver(): Any? = null
