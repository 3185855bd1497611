/*
 * Stand-ins for Compose UI's and foundation's pointer input, which no registry serves for Android
 * here, under the names the first-commit pointer files use. The renderer (ComposeRootView) turns
 * each touch into a PointerEvent of changes (e42: a pointer's id, uptime, position, and whether it
 * is down now and was before) and dispatches it to the pointer sessions of the nodes under the
 * finger (PointerSession, a SessionRequest: Compose's pointer-input scope, a Density): each session
 * runs its handler (PointerInputHandler, GestureInputHandler) as a coroutine that waits for the
 * events in order. bt2 is the scope of an event loop (AwaitPointerEventScope: a() waits for the
 * next event, n the session with its current event B); x32 the pass; xt2.a waits for a first
 * down, lj.f for the touch slop (handing the change and what passed the slop to CallbackLambda,
 * kind 16, which keeps it in an n92), y61.k tells a change that went up; ua0 what a press became.
 * PointerInputBlock (kind 0: a press, marking a state pressed until it ends), HandlerWrapper (kind
 * 18: a tap, calling the handler a state holds), GestureBlock (kind 0: drags, followed by a
 * GestureState, and flings, whose velocity PointerVelocityTracker's AxisVelocityTrackers
 * (PairBox kind 1) work out and GestureCallback is told), ScopeBuilders
 * (coroutineScope over a compiled block), CoroutineDefaults, VelocityValue and PackedFloats
 * (a packed velocity), InputChecks, ContentHost and FlowController (what StatePoller tells).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.hypot

/** One pointer's change in an event: its id, uptime (b, ms), position (x and y float bits packed), and whether it is down now and was before; a() consumes it. */
@Suppress("ClassName")
open class e42(
    @JvmField val id: Long, @JvmField val b: Long, @JvmField val position: Long, @JvmField val pressed: Boolean,
    @JvmField val previousPosition: Long, @JvmField val previousPressed: Boolean,
) {
    @JvmField var consumed = false
    fun a() {
        consumed = true
    }
}

/** A pointer event: its changes (a), one per pointer. */
class PointerEvent(@JvmField val a: List<e42>)

/** The pass an event is dispatched in; this renderer dispatches each event once, in order from the innermost node. */
@Suppress("ClassName")
enum class x32 { Initial, Main, Final }

/** What a press became: a drag, a pointer going up, or cancelled. */
@Suppress("ClassName")
enum class ua0 { Drag, Up, Cancel }

object PointerPositions {
    @JvmStatic fun x(position: Long): Float = Float.fromBits((position ushr 32).toInt())
    @JvmStatic fun y(position: Long): Float = Float.fromBits(position.toInt())
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun distance(a: Long, b: Long): Float = hypot(x(a) - x(b), y(a) - y(b))
}

/** Compose's pointer-input scope under the name the handlers are invoked with: a Density, whose events a handler waits for. */
interface SessionRequest : Density

/**
 * A node's pointer-input session: the events the renderer dispatches to it in order, the current
 * one (B), and the density of its view. Its handler runs in [scope] from the first event on.
 */
class PointerSession(density: Density, @JvmField val scope: CoroutineScope) : TaskContext, Density by density {
    private val channel = Channel<PointerEvent>(Channel.UNLIMITED)
    @JvmField var B = PointerEvent(emptyList())

    fun dispatch(event: PointerEvent) {
        B = event
        channel.trySend(event)
    }

    fun events(): Flow<PointerEvent> = channel.receiveAsFlow()
    suspend fun awaitEvent(): PointerEvent = channel.receive()
    fun close() = channel.close()
}

/**
 * The scope of a pointer event loop over a session: a() waits for the next event, n is the
 * session, d() its view configuration. As in Compose, it is the continuation the loop's block
 * completes (result: how it ended).
 */
@Suppress("ClassName")
open class bt2(@JvmField val n: PointerSession) : Continuation<Any?> {
    @JvmField var result: Result<Any?>? = null
    override val context: kotlin.coroutines.CoroutineContext get() = n.scope.coroutineContext
    override fun resumeWith(result: Result<Any?>) {
        this.result = result
    }

    suspend fun a(pass: x32): PointerEvent = n.awaitEvent()
    fun d(): PointerViewConfiguration = PointerViewConfiguration(n.density)
}

/** The touch slop and double-tap timings a session's view uses. */
class PointerViewConfiguration(density: Float) {
    @JvmField val touchSlop = 8f * density
    @JvmField val doubleTapMinTimeMillis = 40L
}

/** An offset kept for a later read (ObjectRef of an Offset): j, x and y float bits packed, unspecified until set. */
@Suppress("ClassName")
class n92 {
    @JvmField var j: Long = 0x7fc000007fc00000L
}

/** Kind 16: the touch slop was passed: consumes the change and keeps what passed the slop. */
class CallbackLambda(@JvmField val offset: n92, @JvmField val kind: Byte) : Function2<e42, Long, Unit> {
    override fun invoke(change: e42, overSlop: Long) {
        change.a()
        offset.j = overSlop
    }
}

/** A coroutine body that runs a suspending block of a scope with a continuation handed over (a compiled suspend lambda). */
object ScopeBuilders {
    /** kotlinx's coroutineScope over a compiled block (scope, continuation). */
    @JvmStatic fun coroutineScope(block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { coroutineScope { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** A coroutine dispatcher kept for a caller. */
class DispatcherHolder(@JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher)

object CoroutineDefaults {
    @JvmField val DEFAULT = DispatcherHolder(Dispatchers.Default)
}

/** Kind 0: a press (detectTapGestures' onPress): marks [content] true until the press is released or cancelled. */
class PointerInputBlock(@JvmField val scope: CoroutineScope, @JvmField val content: MutableState,
    completion: Continuation<*>?, @JvmField val kind: Byte) : OneArgFunction {
    suspend fun onPress(pressScope: SignalingDensity, position: Long) {
        content.value = true
        try {
            pressScope.awaitFinished()
        } finally {
            content.value = false
        }
    }
}

/** Kind 18: a tap, handed to the function [handler] holds now (rememberUpdatedState's reader). */
class HandlerWrapper(@JvmField val handler: MutableState, @JvmField val kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun onTap(position: Long) {
        (handler.value as Function1<Any?, Any?>?)?.invoke(position)
    }
}

/** What a drag moves: told of each step, x and y in pixels. */
fun interface GestureState {
    fun dragBy(dx: Float, dy: Float)
}

/** Told of the velocity a drag ends with (pixels a second, x and y packed), and of a tap. */
interface GestureCallback {
    fun onFling(velocity: Long)
    fun onTap(position: Long)
}

/**
 * Kind 0: the drag and fling loop over a session (detectDragGestures): a pointer down, then
 * GestureCoroutine's slop wait; a drag moves [state] by each step, tracked by a
 * PointerVelocityTracker, and ends by telling [callback] its velocity; a pointer that went up
 * without dragging is a tap.
 */
class GestureBlock(@JvmField val session: SessionRequest, @JvmField val state: GestureState, @JvmField val callback: GestureCallback,
    completion: Continuation<*>?, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run() {
        val pointerScope = bt2(session as PointerSession)
        while (true) {
            val down = suspendCoroutineUninterceptedOrReturn<Any?> { xt2.a(pointerScope, it, 3) } as e42
            val overSlop = n92()
            val outcome = suspendCoroutineUninterceptedOrReturn<Any?> { GestureCoroutine(down.id, overSlop, null).i(pointerScope, it) }
            when (outcome) {
                ua0.Drag -> drag(pointerScope, down, overSlop.j)
                ua0.Up -> callback.onTap(down.position)
                else -> {}
            }
        }
    }

    private suspend fun drag(scope: bt2, down: e42, overSlop: Long) {
        val tracker = PointerVelocityTracker()
        tracker.add(down.b, down.position)
        state.dragBy(PointerPositions.x(overSlop), PointerPositions.y(overSlop))
        while (true) {
            val change = scope.a(x32.Main).a.firstOrNull { it.id == down.id } ?: return
            tracker.add(change.b, change.position)
            if (!change.pressed) break
            state.dragBy(PointerPositions.x(change.position) - PointerPositions.x(change.previousPosition),
                PointerPositions.y(change.position) - PointerPositions.y(change.previousPosition))
            change.a()
        }
        val maximum = 8000f * session.density
        callback.onFling(tracker.calculateVelocity(PackedFloats.pack(maximum, maximum)))
    }
}

/** Adds a position at an uptime to both axes' trackers. */
fun PointerVelocityTracker.add(uptime: Long, position: Long) {
    (axisTrackers.first as AxisVelocityTracker).add(uptime, PointerPositions.x(position))
    (axisTrackers.second as AxisVelocityTracker).add(uptime, PointerPositions.y(position))
}

/** Kind 1: a pair of axis velocity trackers, x first. */
class PairBox(@JvmField val kind: Byte) {
    @JvmField val first: Any? = AxisVelocityTracker()
    @JvmField val second: Any? = AxisVelocityTracker()
}

/**
 * One axis's velocity tracker (Compose's VelocityTracker1D): the positions of the last 100 ms,
 * whose least-squares slope is the velocity in pixels a second, within plus or minus the maximum.
 */
class AxisVelocityTracker {
    private val times = ArrayList<Long>()
    private val values = ArrayList<Float>()

    fun add(uptime: Long, value: Float) {
        times.add(uptime)
        values.add(value)
    }

    fun calculate(maximum: Float): Float {
        val last = times.lastOrNull() ?: return 0f
        val recent = times.indices.filter { last - times[it] <= 100L }
        if (recent.size < 2) return 0f
        val meanTime = recent.map { times[it].toDouble() }.average()
        val meanValue = recent.map { values[it].toDouble() }.average()
        var covariance = 0.0
        var variance = 0.0
        for (i in recent) {
            covariance += (times[i] - meanTime) * (values[i] - meanValue)
            variance += (times[i] - meanTime) * (times[i] - meanTime)
        }
        if (variance == 0.0) return 0f
        return (covariance / variance * 1000.0).toFloat().coerceIn(-maximum, maximum)
    }
}

/** A velocity packed as two floats (x high, y low). */
object VelocityValue {
    @JvmStatic fun getX(velocity: Long): Float = PointerPositions.x(velocity)
    @JvmStatic fun getY(velocity: Long): Float = PointerPositions.y(velocity)
    @JvmStatic fun describe(velocity: Long): String = "(" + getX(velocity) + ", " + getY(velocity) + ") px/sec"
}

object PackedFloats {
    @JvmStatic fun pack(first: Float, second: Float): Long = PointerPositions.pack(first, second)
}

object InputChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Whether a pointer of the event is down. */
fun isPressed(event: PointerEvent): Boolean = event.a.any { it.pressed }

/** What StatePoller tells while its target is a host: the flag its controller holds. */
class ContentHost(@JvmField val controller: FlagController)
class FlagController {
    @JvmField val flagState = mutableStateOf(true)
}

/** What StatePoller tells otherwise. */
fun interface FlowController {
    fun setValue(value: Boolean)
}
