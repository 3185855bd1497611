/*
 * Wraps one delegate object and forwards each interface call or helper method to it by casting it
 * to the class that method expects, with the type byte recording which kind of delegate was
 * supplied. Each constructor sets type and delegate together: some fix the type code, and the
 * primary one builds a default delegate from the code it is given. Most methods cast without
 * checking type, so callers must only use the methods that match the delegate they gave, or the
 * cast throws. The canvas helpers pack a width and height, or an x and y, as two float bit
 * patterns in one Long, with the first value in the high 32 bits and the second in the low 32
 * bits.
 */
package unnamed

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import java.util.UUID
import java.util.concurrent.locks.ReadWriteLock

open class EmojiHolder : ConnectionReportCallbacks, OffsetCalculator, DataFlow, LoaderCallback, SupportCheck {

    /**
     * Fixed at construction; toString and invoke branch on it to decide how to treat delegate.
     */
    @JvmField
    val type: Byte

    /**
     * Target of every forwarding method; the (Byte, Boolean) constructor leaves it null, so
     * forwarding methods on such an instance fail at the cast.
     */
    @JvmField
    var delegate: Any? = null

    constructor(type: Byte) {
        this.type = type
        // Code 16 gets an empty SortedNodeSet ordered by CommonUtils.nodeOrder, code 22 gets a
        // BoundedMap, and any other code gets a NodeProviderBridge that points back at this
        // holder.
        delegate = when (type.toInt()) {
            16 -> SortedNodeSet(CommonUtils.nodeOrder)
            22 -> BoundedMap(5, 1.0f, false, 0.toByte())
            else -> NodeProviderBridge(this)
        }
    }

    constructor(value: Any?, type: Byte) {
        this.type = type
        this.delegate = value
    }

    constructor(delegate: com.google.android.gms.common.internal.a) {
        type = 9.toByte()
        this.delegate = delegate
    }

    constructor(delegate: WrappedTarget, options: TargetOptions) {
        type = 6.toByte()
        this.delegate = delegate
    }

    constructor(context: Context) {
        type = 3.toByte()
        delegate = context.getSystemService("accessibility") as AccessibilityManager
    }

    /**
     * The flag is ignored and delegate stays null.
     */
    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    fun translate(left: Float, top: Float) {
        (delegate as ContextHolder).canvas().translate(left, top)
    }

    /**
     * Type 20 treats delegate as a DataFlow and wraps the collector in RefCollector; any other
     * type treats delegate as another EmojiHolder and collects from it recursively.
     */
    final override suspend fun invoke(collector: ObserverScope) {
        when (type.toInt()) {
            20 -> {
                val ref = ValueRef()
                (delegate as DataFlow).invoke(RefCollector(ref, collector, 0.toByte()))
            }

            else -> {
                // The collector aborts the upstream flow with an exception owned by this call.
                val owner = Any()
                val ref = ValueRef()
                try {
                    (delegate as EmojiHolder).invoke(OwnedCollector(ref, collector, owner, 2.toByte()))
                } catch (e: d) {
                    // Only the exception carrying this call's own owner token is swallowed, which
                    // ends collection normally; one carrying any other owner is rethrown.
                    if (e.owner !== owner) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * The source argument is ignored; the merged period's callback is asked to continue loading
     * that same period.
     */
    final override fun unregisterListener(source: LoaderSource) {
        val period = delegate as MergedPeriod
        period.callback.onContinueLoading(period)
    }

    final override fun onError(status: ConnectionStatus) {
        // Status code 0 takes the success path; any other code goes to the failure listener, and
        // is dropped when client.o is null.
        val isSuccess = status.statusCode == 0
        val client = delegate as com.google.android.gms.common.internal.a
        if (isSuccess) {
            client.d(null, client.w)
            return
        }
        val holder = client.o
        if (holder != null) {
            (holder.listener as ConnectionFailureListener).onConnectionFailed(status)
        }
    }

    /**
     * Rounds the provider's value to an Int and returns 0 unchanged; any other value is passed to
     * RangeUtils.clamp with bounds size*10/100 and size/2, so a size of 200 gives the bounds 20
     * and 100.
     */
    final override fun computeScore(context: LayoutContext, size: Int): Int {
        // Reads the value outside of the current snapshot's read observation.
        val holder = delegate as ValueProviderHolder
        val snapshot = UiHelpers.currentSnapshot()
        val observer = snapshot?.readObserver()
        // The finally block restores the previous snapshot and observer even when the provider
        // throws.
        val previous = UiHelpers.makeCurrent(snapshot)
        val value = try {
            when (holder.type.toInt()) {
                // The holder's own type picks the provider: 19 reads a FloatProvider, and any
                // other value reads a DimensionProvider.
                19 -> StateUtils.roundValue((holder.value as FloatProvider).value())
                else -> DimensionUtils.roundDimension((holder.value as DimensionProvider).value())
            }
        } finally {
            UiHelpers.restoreCurrent(snapshot, previous, observer)
        }
        if (value == 0) return 0
        return RangeUtils.clamp(value, size * 10 / 100, size / 2)
    }

    final override fun isSupported(): Boolean {
        return false
    }

    fun onEvent(source: EventSource) {

    }

    fun addNode(node: LayoutNode) {
        // An unattached node is reported through Checks.fail before the insert is attempted.
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as SortedNodeSet).add(node)
    }

    open fun onSessionEvent(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {

    }

    open fun findChild(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun getSibling(focus: Int): NodeInfo? {
        return null
    }

    fun getScope(): ScopeHandle? {
        return null
    }

    fun getBackend(): Backend {
        return delegate as Backend
    }

    /**
     * Returns a settled state when loadState is 1; otherwise it returns a state that starts false
     * and is handed to EmojiInitCallback, which is registered to run on the main handler.
     */
    fun initEmoji(): ValueState {
        val emojiCompat = EmojiLoader.get()
        if (emojiCompat.loadState() == 1) {
            val outAttrs = EditorInfo()
            emojiCompat.updateEditorInfo(outAttrs)
            val extras: BaseBundle? = outAttrs.extras
            // Metadata counts as present only when the editor info extras contain the
            // metadata-version key; without that key the shared false state is returned.
            if (!(extras != null && extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion"))) {
                return FixedStates.falseState
            }
            return FixedState(true)
        }
        val state = StateUtils.stateOf(false)
        val callback = EmojiInitCallback(this, emojiCompat, state, 12.toByte())
        val handler = CommonUtils.mainHandler()
        val executor = HandlerExecutor(handler, 0.toByte())
        val entry = InitCallbackEntry()
        entry.callback = callback
        entry.executor = executor

        (emojiCompat.lock as ReadWriteLock).writeLock().lock()
        try {
            // State 1 runs the callback at once on the executor, and state 2 runs it with the
            // error; any other state queues the entry for later.
            if (emojiCompat.state == 1) {
                executor.execute(InitCallbackTask(entry))
            } else if (emojiCompat.state == 2) {
                val e = IllegalStateException("Initialization failed prior to registering this callback, please add an initialization callback to the EmojiCompat.Config instead to see the cause.")
                executor.execute(InitCallbackTask(entry, e))
            } else {
                emojiCompat.callbacks.add(entry)
            }
        } finally {
            (emojiCompat.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    fun getDefaultUuid(): UUID {
        return UuidConstants.defaultUuid
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Only type 16 uses the SortedNodeSet's text.
     */
    override fun toString(): String {
        if (type == 16.toByte()) {
            return (delegate as SortedNodeSet).toString()
        }
        return super.toString()
    }

    /**
     * Shrinks the stored size by left+right in width and top+bottom in height, then translates by
     * left and top; for example, a size of 100x80 with left 10, top 5, right 10 and bottom 5
     * becomes 80x70.
     */
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = delegate as ContextHolder
        val canvas = holder.canvas()
        val width = java.lang.Float.intBitsToFloat((holder.size() shr 32).toInt()) - (right + left)
        val height = java.lang.Float.intBitsToFloat((holder.size() and 4294967295L).toInt()) - (bottom + top)
        val size = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
            height
        ).toLong() and 4294967295L)
        // A negative width or height goes to ArgumentChecks.fail; NaN also fails, because every >=
        // comparison with NaN is false.
        if (!(java.lang.Float.intBitsToFloat((size shr 32).toInt()) >= 0.0f)
            || !(java.lang.Float.intBitsToFloat(
                (size and 4294967295L).toInt()
            ) >= 0.0f)
        ) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero")
        }
        holder.setSize(size)
        canvas.translate(left, top)
    }

    /**
     * Decrements the pending count; only a call that brings it to zero or below goes on to flatten
     * the track groups and report that preparation is done.
     */
    fun notifyReady() {
        val empty = this.delegate as MergedPeriod
        val depth = empty.pendingPrepareCount - 1
        empty.pendingPrepareCount = depth
        if (depth > 0) {
            return
        }
        val lazyLayouts = empty.children
        var rangeLength = 0
        val size = lazyLayouts.size
        var i = 0
        while (i < size) {
            val lazyLayout = lazyLayouts[i]
            lazyLayout.assertPrepared()
            // The first pass only counts. For example, children with 2 and 3 groups give an array
            // of 5.
            rangeLength += lazyLayout.trackGroups.length
            i++
        }
        // Sized from the first pass so the second pass fills it by index, in child order, with no
        // gaps.
        val flatRanges = arrayOfNulls<MediaTrackGroup>(rangeLength)
        var index = 0
        for (layout in empty.children) {
            layout.assertPrepared()
            val count = layout.trackGroups.length
            var i = 0
            while (i < count) {
                layout.assertPrepared()
                flatRanges[index++] = layout.trackGroups.get(i)
                i++
            }
        }
        empty.trackGroups = MediaTrackGroupArray(*flatRanges)
        empty.callback.onPrepared(empty)
    }

    open fun onCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun onLayout(source: EventSource) {

    }

    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as SortedNodeSet).remove(node)
    }

    /**
     * Scales about the pivot: it translates to the pivot, scales, and translates back, which keeps
     * the pivot point fixed; reordering these steps would move the result.
     */
    fun offsetBy(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as ContextHolder).canvas()
        val x = (pivot shr 32).toInt()
        val pivotX = java.lang.Float.intBitsToFloat(x)
        val y = (pivot and 4294967295L).toInt()
        canvas.translate(pivotX, java.lang.Float.intBitsToFloat(y))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-java.lang.Float.intBitsToFloat(x), -java.lang.Float.intBitsToFloat(y))
    }
}
