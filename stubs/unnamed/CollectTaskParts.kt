/*
 * Stand-ins for the Compose UI, foundation and AndroidX lifecycle internals CollectTask's library
 * kinds cast their slots to, which no registry serves for Android here. Kind 0 (a platform
 * text-input session): ViewHost, the session's host (its view, and runSession, which serves the
 * input connection factory until the session is cancelled), SessionCallback, told of the factory,
 * CoroutineLog, which keeps the running factory, InputConfig and InputConfigAdapter (the request
 * the factory's legacy input is made from), Flags (Compose's feature flag; the input observer is
 * off) and NothingValueException (Kotlin's KotlinNothingValueException). Kind 1 (a legacy text
 * field's input): TextFieldSession, EditSettings and EditListener, InputCollector (each new value of
 * the field goes to the session and its listener), StateReader (a block reading a state) and
 * SnapshotUtils.snapshotFlow. Kind 2 (the cursor brought into view): ViewRequester, LayoutHolder and
 * FieldLayout (a text layout: its text and cursor rectangles), MeasureParams, TextSizing (the
 * height of a line of the default text) and OffsetMapping. Kind 5 (repeatOnLifecycle): the lifecycle
 * (ViewModelScope), ScopeState, ScopeEvent, ScopeObserver, RepeatObserver (runs the block while the
 * lifecycle is started), CancellableTask, LockHolder and TaskHandle. Kind 6: EventFlow (a pointer
 * session's events), EventCollector (the tap detector over them) and FlowUtils.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** A callback of one value, as CollectTask keeps its kinds' callbacks (a session's, a press's). */
interface OneArgFunction

/** The host of a platform text-input session: its view, and runSession, which serves [factory]'s connections until the session is cancelled. */
interface ViewHost {
    val view: View
    fun runSession(factory: PrismInputConnectionFactory, continuation: Continuation<Any?>): Any?
}

/** Told of the input connection factory a text-input session starts with. */
fun interface SessionCallback : OneArgFunction {
    fun onSession(factory: PrismInputConnectionFactory)
}

/** Keeps the factory of the text-input session running, or null. */
class CoroutineLog {
    @JvmField var session: PrismInputConnectionFactory? = null
}

/** A text-input request, as a session's legacy input is made from it. */
interface InputConfig

/** A text-input request as the factory's legacy input (z7). */
class InputConfigAdapter(@JvmField val config: InputConfig) : z7

/** Compose's feature flags that CollectTask reads: the text-input observer is off. */
object Flags {
    @JvmField var enabled = false
}

/** Kotlin's KotlinNothingValueException: a call typed Nothing returned. */
class NothingValueException : RuntimeException()

/** A legacy text field's input session: the value it last told the IME; release ends it. */
class TextFieldSession(@JvmField val measureParams: MeasureParams) {
    @JvmField var value: Any? = null
    @JvmField var released = false
}

/** How a field's value goes to its IME session. */
interface EditSettings

/** Told of each value a field's session takes. */
fun interface EditListener {
    fun onValue(value: Any?)
}

/** Collects a field's values into its session: each becomes the session's value and goes to the listener. */
class InputCollector(
    @JvmField val session: TextFieldSession, @JvmField val buffer: EditBuffer, @JvmField val settings: EditSettings,
    @JvmField val listener: EditListener, @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (session.released) return
        session.value = value
        listener.onValue(value)
    }
}

/** Kind 7: reads the state's value, as a snapshot flow's block. */
class StateReader(@JvmField val state: MutableValue, @JvmField val kind: Byte) : NoArgumentCallback {
    override fun b(): Any? = state.value
}

object SnapshotUtils {
    /** The values [block] reads, each time they change (Compose's snapshotFlow). */
    @JvmStatic fun snapshotFlow(block: NoArgumentCallback): SnapshotValueFlow = SnapshotValueFlow(block)
}

/** Brings a rectangle of its node into view, suspending until it is. */
interface ViewRequester {
    fun bringIntoView(bounds: Bounds, continuation: Continuation<Any?>): Any?
}

/** What a text is measured with: its style, density, fonts and direction. */
class MeasureParams(@JvmField val style: Any?, @JvmField val density: Any?, @JvmField val fonts: Any?, @JvmField val direction: Any?)

/** A density, font resolver and layout direction as TextSizing reads them. */
interface DensitySpec {
    val density: Float
    val fontScale: Float
}
interface FontSpec
interface DirectionSpec

object TextSizing {
    /** The size of one line of the default text in [style] (width high, height low, in pixels): the style's font size at the density. */
    @JvmStatic fun defaultSize(style: TextStyleSpec, density: DensitySpec, fonts: FontSpec, direction: DirectionSpec): Long {
        val paint = android.text.TextPaint()
        // The font size in sp (14 when the style leaves it unspecified), scaled by the density and font scale.
        paint.textSize = TextStyle.textUnitValue(style.spanStyle.fontSize, 14f) * density.density * density.fontScale
        val metrics = paint.fontMetricsInt
        return packSize(Math.ceil(paint.measureText("H").toDouble()).toInt(), metrics.descent - metrics.ascent)
    }
}

/** A laid-out field text: its text, and the cursor's rectangle at an offset. */
interface FieldLayout {
    val input: FieldLayoutInput
    fun cursorRect(offset: Int): Bounds
}

/** What a field text was laid out from. */
class FieldLayoutInput(@JvmField val text: FieldText)

/** A field text's characters. */
class FieldText(@JvmField val value: String)

/** Holds a field's latest text layout. */
interface LayoutHolder {
    val layout: FieldLayout
}

/** A text's offset mapping (LayoutInfo) under the name CollectTask casts to, and its indexAt under the name it calls. */
typealias OffsetMapping = LayoutInfo
fun LayoutInfo.mapOffset(offset: Int): Int = indexAt(offset)

/** AndroidX lifecycle's states, events and observers under the names CollectTask reads. */
typealias ScopeState = LifecycleState
typealias ScopeEvent = LifecycleEvent
typealias ScopeObserver = ObserverEntry

/** A job as CollectTask cancels it. */
fun interface TaskHandle {
    fun cancel(cause: java.util.concurrent.CancellationException?)
}

/** kotlinx's Mutex under the name repeatOnLifecycle makes its lock by. */
class LockHolder : kotlinx.coroutines.sync.Mutex by kotlinx.coroutines.sync.Mutex()

/**
 * The continuation repeatOnLifecycle suspends on (kotlinx's CancellableContinuationImpl over
 * [delegate]): awaitResult suspends until resume is called, then hands on its value.
 */
class CancellableTask(@JvmField val mode: Int, private val delegate: Continuation<Any?>) {
    private var result: Any? = NONE
    private var waiting = false

    fun prepare() {}

    fun awaitResult(): Any? = synchronized(this) {
        if (result !== NONE) result else { waiting = true; COROUTINE_SUSPENDED }
    }

    fun resume(value: Any?) {
        val now = synchronized(this) { if (waiting) true else { result = value; false } }
        if (now) delegate.resume(value)
    }

    private companion object { val NONE = Any() }
}

/**
 * repeatOnLifecycle's observer: while the lifecycle is at least started ([startEvent]) it runs
 * [block] in [scope], one run at a time under [lock], keeping the run's job in [jobRef]; below that
 * ([stopEvent]) it cancels the run; once destroyed it resumes [task].
 */
class RepeatObserver(
    @JvmField val startEvent: ScopeEvent, @JvmField val jobRef: ObjectHolder, @JvmField val scope: CoroutineScope, @JvmField val stopEvent: ScopeEvent,
    @JvmField val task: CancellableTask, @JvmField val lock: LockHolder, @JvmField val block: Function2<Any?, Any?, Any?>,
) : ScopeObserver {
    override fun onStateChanged(host: LifecycleHost?, state: LifecycleState) {
        when {
            state >= LifecycleState.STARTED -> if (jobRef.value == null) {
                val job = scope.launch {
                    lock.withLock { coroutineScope { suspendBlock(block, this) } }
                }
                jobRef.value = TaskHandle { job.cancel(it) }
            }
            state == LifecycleState.DESTROYED -> {
                (jobRef.value as TaskHandle?)?.cancel(null)
                jobRef.value = null
                task.resume(Unit)
            }
            else -> {
                (jobRef.value as TaskHandle?)?.cancel(null)
                jobRef.value = null
            }
        }
    }

    private suspend fun suspendBlock(block: Function2<Any?, Any?, Any?>, scope: CoroutineScope): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(scope, continuation) }
}

/** A pointer-input session's events, as CollectTask kind 6 collects them. */
typealias EventFlow = SessionRequest

/** What a tap calls, as kind 6 names it. */
typealias SelectionHandler = HandlerWrapper

/**
 * Compose's tap detection over a pointer session's events (detectTapGestures): a first pointer
 * down starts a press ([onPress] in [scope] with [pressScope]); all pointers up within the touch
 * slop end it as released and call [onTap] with where it went down; a pointer moving beyond the
 * slop, or a cancelled session, ends the press as cancelled.
 */
class EventCollector(
    @JvmField val scope: CoroutineScope?, @JvmField val onPress: PointerInputBlock, @JvmField val onTap: HandlerWrapper,
    @JvmField val pressScope: SignalingDensity, completion: Continuation<*>?,
) : FlowCollector<Any?> {
    private var down: e42? = null

    override suspend fun emit(value: Any?) {
        val event = value as PointerEvent
        val first = event.a.firstOrNull() ?: return
        val start = down
        if (start == null) {
            if (first.pressed && !first.previousPressed) {
                down = first
                pressScope.waitForIdle()
                scope!!.launch { onPress.onPress(pressScope, first.position) }
            }
            return
        }
        if (event.a.none { it.pressed }) {
            down = null
            pressScope.markFinished()
            onTap.onTap(start.position)
        } else if (event.a.any { it.consumed || PointerPositions.distance(it.position, start.position) > pressScope.touchSlop() }) {
            down = null
            pressScope.markStopped()
        }
    }
}

object FlowUtils {
    /** Collects the session's pointer events into [collector] until the session ends. */
    @JvmStatic fun collect(events: EventFlow, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { (events as PointerSession).events().collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The touch slop of a press scope's density: 8 dp. */
fun SignalingDensity.touchSlop(): Float = 8f * density
