/*
 * Stand-ins for the animation pieces the first-commit ActionFunction and FrameAnimation work with,
 * which no registry serves here (Compose animation-core is not served): a transition's timeline
 * (AnimationTimeline, its frame step is ActionFunction kind 2), a status item with its
 * orientation and a boolean box (ActionFunction kind 0), a layer's shape (kind 1); and the smooth
 * scroll that FrameAnimation drives: DragController (the offset math and the wait for the next
 * scroll delta), DragStep (its frame and cancel blocks), AnimatedValue (an animation state),
 * AnimationStates, AnimationSpecs (a tween), ResultUtil.animateTo (a tween run one frame a 16 ms,
 * as PointAnimator steps), ClockInput (the scroll scope it scrolls), and Kotlin's coroutine names
 * the compiled body uses (SuspendLambda over SuspendLambdaBase, TwoArgFunction, CoroutineSingletons, BoolHolder).
 * An animation spec (ContentSpec, PinRequest under OffsetModifier's name) vectorizes to an i73.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.sqrt

/** Kotlin's Ref.BooleanRef: a boolean a block changes in place. */
open class BooleanBox {
    @JvmField var value = false
}

/** The boolean box under the name FrameAnimation uses. */
open class BoolHolder : BooleanBox()

/** An orientation a status item reports. */
enum class Orientation { Horizontal, Vertical }

/** An item with a status (such as "waiting") and, maybe, an orientation. */
interface StatusItem {
    fun getStatus(): String?
    fun getOrientation(): Orientation?
}

/** An animation spec under the name OffsetModifier (a delayed spec) implements. */
interface PinRequest : ContentSpec

/** A vectorized animation spec. */
@Suppress("ClassName")
interface i73

/** A spec vectorized through a converter, holding both. */
class VectorizedSpec(@JvmField val spec: ContentSpec, @JvmField val converter: b61) : i73

/** A vectorized spec that starts [offset] nanoseconds late. */
class OffsetPlaceable(@JvmField val delegate: i73, @JvmField val offset: Long) : i73

/** A shape a graphics layer is clipped to (Compose's Shape). */
interface LayerShape : Shape

/** Whether a transition is running, as its state shows it. */
class TimelineState {
    @JvmField val runningFlag: ObservableValue = MutableStateFactory.create(false)
}

/**
 * A transition's timeline: when it started ([startTimeNanos], Long.MIN_VALUE until its first
 * frame) and how far it has played ([playTimeNanos]). A timeline that is seeking is stopped; a
 * child timeline has its parent ([pendingTarget]) keep its play time. Each frame's play time goes
 * to [onPlayTimeChanged]; the animations a timeline would run are not rebuilt here, so it keeps the
 * last one.
 */
open class AnimationTimeline {
    @JvmField val startTimeNanos = MutableLongState(Long.MIN_VALUE)
    @JvmField val playTimeNanos = MutableLongState(0L)
    @JvmField val state = TimelineState()
    @JvmField var pendingTarget: AnimationTimeline? = null
    @JvmField var seeking = false
    @JvmField var lastPlayTimeNanos = 0L
    @JvmField var scaledToEnd = false

    fun isStopped(): Boolean = seeking

    open fun onPlayTimeChanged(playTimeNanos: Long, scaleToEnd: Boolean) {
        lastPlayTimeNanos = playTimeNanos
        scaledToEnd = scaleToEnd
    }
}

/** A function of two arguments, as a suspend lambda of one argument is invoked (value, completion). */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>

/** Kotlin's marker of a suspended call under the name compiled bodies read it by. */
object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
}

object StdUtils {
    @JvmStatic fun roundToInt(value: Float): Int = Math.round(value)

    /** kotlinx's launch$default over a compiled block. */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope?, context: kotlin.coroutines.CoroutineContext?, block: Any, flags: Int): kotlinx.coroutines.Job =
        CoroutineLauncher.launch(scope!!, context, block, flags)

    @JvmStatic fun listOf(element: Any?): List<Any?> = CoroutineLauncher.listOf(element)

    /** Kotlin's intercepted(): the continuation as its dispatcher resumes it. */
    @JvmStatic fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = continuation.intercepted()
}

/** Kotlin's String.replace (every occurrence) under the name CollectTask's catch-up address fills its template by. */
object StringReplacer {
    @JvmStatic fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

/** A scroll that is dispatched to what scrolls: [position] where it happens, [scrollBy] scrolls and answers what was used. */
interface ScrollPointer {
    val position: Long
    fun scrollBy(position: Long, delta: Long, source: Int): Long
}

/** The scope a smooth scroll runs in: the scroll it dispatches to. */
class ClockInput(@JvmField val pointer: ScrollPointer)

/** An animation's state: its value now (Compose's AnimationState). */
class AnimatedValue(value: Any?) {
    @JvmField val state: MutableState<Any?> = mutableStateOf(value)
}

object AnimationStates {
    /** A copy of the state at another value; [defaults] leaves the rest as it is. */
    @JvmStatic fun copy(state: AnimatedValue, value: Any?, defaults: Int): AnimatedValue = AnimatedValue(value)
}

/** A tween: [durationMillis] long, along [easing]. */
class TweenSpec(@JvmField val durationMillis: Int, @JvmField val easing: Easing)

object AnimationSpecs {
    @JvmStatic fun tween(durationMillis: Int, easing: Easing, defaults: Int): TweenSpec = TweenSpec(durationMillis, easing)
}

/** What an animation's frame block is handed: the value now, and a way to stop. */
class AnimationFrame(@JvmField val value: Any?) {
    @JvmField var cancelled = false
    fun cancelAnimation() { cancelled = true }
}

/**
 * The offset math of a smooth scroll, over offsets packed as two floats (x high, y low): what the
 * animation's value is as an offset and back, differences, sums, lengths and scaling.
 */
class DragMath {
    fun toOffset(value: Any?): Long = (value as PackedOffset).packedValue
    fun toPosition(offset: Long): Any = PackedOffset(offset)
    fun subtract(first: Long, second: Long): Long = Packing.packFloats(x(first) - x(second), y(first) - y(second))
    fun add(first: Long, second: Long): Long = Packing.packFloats(x(first) + x(second), y(first) + y(second))
    fun distance(offset: Long): Float = sqrt(x(offset) * x(offset) + y(offset) * y(offset))
    fun scale(factor: Float, offset: Long): Long = Packing.packFloats(x(offset) * factor, y(offset) * factor)
    fun normalize(offset: Long): Long = distance(offset).let { if (it == 0f) offset else scale(1f / it, offset) }
    /** The delta a scroll is dispatched with: the offset itself. */
    fun toScrollDelta(offset: Long): Long = offset
    /** Takes what a scroll used; the smooth scroll goes on to its target either way. */
    fun consume(used: Long) {}

    private fun x(offset: Long) = Float.fromBits((offset ushr 32).toInt())
    private fun y(offset: Long) = Float.fromBits(offset.toInt())
}

/** A smooth scroll's driver: its offset math, and the scroll deltas that arrive while it runs. */
class DragController(@JvmField val math: DragMath) {
    @JvmField val deltas = Channel<Long>(Channel.UNLIMITED)

    companion object {
        /**
         * Waits up to [timeoutMillis] for the next scroll delta; one that arrives (with any others
         * waiting) moves the target ([target]'s value, packed) and answers true, else false.
         */
        @JvmStatic fun awaitStep(controller: DragController, offset: ObjectHolder, target: LongHolder, scroll: ObjectHolder, timeoutMillis: Long,
                continuation: Continuation<Any?>): Any? {
            val step: suspend () -> Any? = {
                val delta = withTimeoutOrNull(maxOf(0L, timeoutMillis)) { controller.deltas.receive() }
                if (delta == null) false else {
                    target.value = controller.math.add(target.value, delta)
                    controller.takeWaiting(target)
                    true
                }
            }
            return step.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /** Adds the deltas already waiting to [target]; answers whether there were any. */
    fun takeWaiting(target: LongHolder): Boolean {
        var any = false
        while (true) {
            val delta = deltas.tryReceive().getOrNull() ?: return any
            target.value = math.add(target.value, delta)
            any = true
        }
    }
}

/**
 * A smooth scroll's blocks. Kind 6, each frame of the tween (handed an AnimationFrame): scrolls by
 * what the value moved since the last frame ([first] the controller, [second] that last value as a
 * LongHolder, [third] the ClockInput) and stops the tween when [fourth] (kind 7) says so. Kind 7:
 * takes the deltas that arrived into the target ([third], a LongHolder) and, when there were any,
 * sets the loop's flag ([fourth], a BoolHolder) and answers true.
 */
class DragStep(@JvmField val first: DragController, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
        @JvmField val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? {
        val math = first.math
        if (kind.toInt() == 7) {
            val arrived = first.takeWaiting(third as LongHolder)
            if (arrived) (fourth as BoolHolder).value = true
            return arrived
        }
        val frame = value as AnimationFrame
        val last = second as LongHolder
        val now = math.toOffset(frame.value)
        val delta = math.subtract(now, last.value)
        val pointer = (third as ClockInput).pointer
        math.consume(pointer.scrollBy(pointer.position, math.toScrollDelta(delta), 1))
        last.value = now
        if ((fourth as Invokable).invoke(now) == true) frame.cancelAnimation()
        return kotlin.Unit
    }
}
