/*
 * Stand-ins for the Compose UI, foundation and AndroidX pieces that the first-commit node files
 * (InteractiveFocusNode, DetachableNode, ResultCapture, RippleIndicationNode, ActionHandler,
 * DeferredAction, SavedStateController, DefaultConfigHolder, DelayedSessionProvider,
 * ExclusionRectsApplier, NamedProvider, ThrottleContinuation) name, which no registry serves for
 * Android here: what a focus node links and resolves to, a lifecycle and its observers, a popup's
 * window parts, a draw-modifier node's content scope, the empty lazy-list
 * layout, a tooltip's timing, and the base of the gesture-exclusion helper.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation

/** A suspending task that ThrottleContinuation runs on: resume goes on from its saved state. */
interface ThrottleTask {
    fun resume(value: Any?, continuation: Continuation<Any?>): Any?
}

/** Compose's Density as the node files name it. */
interface DensityScope : androidx.compose.ui.unit.Density

/** What gives a length, packed, in a density. */
interface LengthProvider {
    fun getLength(density: DensityScope): Long
}

/** What a node hands its work to (its delegate), and the requester value it resolves. */
interface NodeDelegate

interface DelegateOwner {
    fun getDelegate(): NodeDelegate
    fun resolveRequester(fallback: DensityScope): RequesterValue
}

/** The focus target an InteractiveFocusNode resolves to (FlowMapper kind 11): the node, or none. */
class Resolution(@JvmField val node: InteractiveFocusNode?) : NodeDelegate {
    companion object {
        @JvmField val NONE = Resolution(null)
    }
}

enum class AttachState { Attached, Detached }

/** Holds the node it is linked to while that node is attached. */
class FocusHolder {
    @JvmField var state = AttachState.Detached
    @JvmField var owner: Any? = null
}

/** A value a requester hands a node, packed into a long. */
class RequesterValue(@JvmField val packed: Long) {
    fun toPacked(): Long = packed

    companion object {
        @JvmField val DEFAULT = RequesterValue(0L)
    }
}

object Lazies {
    @JvmStatic fun <T> create(initializer: Function0<T>): LazyValue<T> = LazyValue(initializer)
}

/** Compose's Ref<Boolean>: where a focus callback leaves its outcome. */
class FlagHolder {
    @JvmField var flag: Boolean? = null
}

/** Compose's DisposableEffectResult: what a disposable effect runs when it leaves. */
interface EffectResult {
    fun dispose()
}

/** AndroidX lifecycle's owner, its lifecycle's states and the lifecycle observers keep. */
interface LifecycleHost {
    fun getLifecycle(): HostLifecycle
}

enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** An observer of a lifecycle: told each state the lifecycle moves to. */
interface ObserverEntry {
    fun onStateChanged(host: LifecycleHost?, state: LifecycleState)
}

class HostLifecycle(private val host: LifecycleHost?) {
    @JvmField var state = LifecycleState.INITIALIZED
    private val observers = ArrayList<ObserverEntry>()

    fun addObserver(observer: ObserverEntry) {
        observers.add(observer)
        if (state != LifecycleState.INITIALIZED) observer.onStateChanged(host, state)
    }

    fun removeObserver(observer: ObserverEntry) {
        observers.remove(observer)
    }

    /** Moves to [next] and tells the observers. */
    fun moveTo(next: LifecycleState) {
        state = next
        for (observer in ArrayList(observers)) observer.onStateChanged(host, next)
    }
}

/**
 * The lifecycle observers the saved-state pieces add: kind 0 (FlowMapper kind 0) takes itself off
 * once the owner is created, as AndroidX's Recreator does when it has nothing to recreate; kind 2
 * (SavedStateController) lets restored state be read while the owner is started.
 */
class ObserverAdapter(@JvmField val owner: Any?, @JvmField val kind: Byte) : ObserverEntry {
    override fun onStateChanged(host: LifecycleHost?, state: LifecycleState) {
        if (kind.toInt() == 2) {
            val controller = owner as SavedStateController
            if (state == LifecycleState.STARTED) controller.allowRestore = true
            if (state == LifecycleState.CREATED) controller.allowRestore = false
        } else if (state >= LifecycleState.CREATED) {
            host?.getLifecycle()?.removeObserver(this)
        }
    }
}

/** A value carried to a disposal: the action it runs, if any. */
class PayloadHolder(@JvmField val value: Any?)

/** Compose's saveable state holder: the registries of the keys on screen, and the values saved from those that left. */
class DispatchCache {
    @JvmField val entries: MutableMap<Any?, Any?> = HashMap()
    @JvmField val savedValues: MutableMap<Any?, Any?> = HashMap()
}

/** The values one key registered, and what saving them gives. */
interface SavedValues {
    fun save(): Map<String, List<Any?>>
}

class CacheEntry(@JvmField val state: SavedValues)

/** The listeners a saved-state controller tells when state is saved. */
class ListenerSet {
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}

object StateConstants {
    @JvmField val LONGS = LongArray(0)
}

/** AndroidX's view helper for system gesture exclusion; the kind is the helper's API level variant. */
abstract class RectsApplierBase(@JvmField val kind: Byte) {
    abstract fun setExclusionRects(view: View, width: Int, height: Int)
}

/** Compose's popup window (PopupLayout): its content size, parent coordinates, properties and position. */
abstract class AndroidPopup(context: android.content.Context) : View(context), PopupHost {
    @JvmField var popupProperty: PopupProperty? = null
    @JvmField var contentSize: BoxedSize? = null
    @JvmField var parentCoords: LayoutCoords? = null
    @JvmField var positionProvider: PositionProvider? = null

    fun setPopupContentSize_fhxjrPA(size: BoxedSize?) { contentSize = size }
    fun updateParentCoords(coords: LayoutCoords) { parentCoords = coords }
    override fun setPositionProvider(provider: PositionProvider) { positionProvider = provider }
}

/** An IntSize as the popup is handed it. */
class BoxedSize(@JvmField val packed: Long)

/** Layout coordinates: a node's place in the tree. */
interface LayoutCoords {
    fun parentCoords(): LayoutCoords
}

/** A popup's properties: whether it takes focus and is dismissed on back or outside clicks. */
class PopupProperty(@JvmField val focusable: Boolean, @JvmField val dismissOnBackPress: Boolean, @JvmField val dismissOnClickOutside: Boolean)

/** Compose's DrawModifierNode: a node that draws in a content draw scope. */
@Suppress("ClassName")
interface oc0 {
    fun U(drawScope: k41)
}

/** Compose's ContentDrawScope: draws on [j]; a() draws the content under the node first. */
@Suppress("ClassName")
open class k41(@JvmField val j: gq, private val content: Runnable) : pc0 {
    fun a() = content.run()
    override fun e(): Long = j.e()
    override fun canvas(): l5 = j.j.c
    override fun getLayoutDirection(): LayoutDirection = j.getLayoutDirection()
    override fun H(): ed = j.H()
}

/** A tooltip's timing: a spec option, a duration spec over two options, the holder of both, and the timed item. */
class SpecOption {
    companion object {
        @JvmField val DEFAULT = SpecOption()
    }
}
class DurationSpec(@JvmField val durationMillis: Int, @JvmField val enter: SpecOption, @JvmField val exit: SpecOption)
class SpecHolder(@JvmField val initial: Any?, @JvmField val spec: DurationSpec)
class TimedItem(@JvmField val label: String, @JvmField val delayMillis: Long, @JvmField val animation: SpecHolder, @JvmField val content: Any?)

/** Compose foundation's lazy-list layout result (LazyListMeasureResult) and its parts, for the empty list DefaultConfigHolder keeps. */
class ConfigPolicy(@JvmField val kind: Byte) : MeasureResult {
    override val width: Int get() = 0
    override val height: Int get() = 0
    override fun placeChildren() {}
}
class BaseConfig(@JvmField val scope: kotlinx.coroutines.CoroutineScope)
class ItemConfig(@JvmField val density: androidx.compose.ui.unit.Density)
object EmptyEntries {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}
object ConfigFactory {
    @JvmStatic fun create(): BaseConfig = BaseConfig(kotlinx.coroutines.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext))
    @JvmStatic fun fromItems(entries: List<Any?>): ItemConfig = ItemConfig(androidx.compose.ui.unit.Density(1f, 1f))
}
/** The list's index actions (kinds 6 and 7: the remeasure and the prefetch callbacks of an empty list, which do nothing). */
class IndexedAction(@JvmField val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? = Unit
}
class LayoutConfig(
    @JvmField val firstVisibleItem: Any?, @JvmField val firstVisibleItemScrollOffset: Int, @JvmField val canScrollForward: Boolean,
    @JvmField val consumedScroll: Float, @JvmField val measureResult: MeasureResult, @JvmField val scrollBackAmount: Float,
    @JvmField val remeasureNeeded: Boolean, @JvmField val items: ItemConfig, @JvmField val base: BaseConfig, @JvmField val childConstraints: Long,
    @JvmField val remeasure: Invokable, @JvmField val prefetch: Invokable, @JvmField val firstIndex: Int, @JvmField val keyIndexMap: Any?,
    @JvmField val lastItem: Any?, @JvmField val visibleItemsInfo: List<*>, @JvmField val viewportStartOffset: Int,
    @JvmField val viewportEndOffset: Int, @JvmField val totalItemsCount: Int, @JvmField val orientation: cu1,
    @JvmField val afterContentPadding: Int, @JvmField val mainAxisItemSpacing: Int,
)

/** The interface NamedProvider extends; nothing shows members of its own. */
interface ProviderBase
