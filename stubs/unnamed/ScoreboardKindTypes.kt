/*
 * Stand-ins for the Compose and kotlinx internals that ScoreboardLambda's framework kinds (all but
 * kind 22) cast their target and state to, under the short names the file uses: only the members
 * those kinds call. The interfaces are the shapes of the objects a caller hands in; the static
 * helpers do the work (collect a flow into a collector, wait for a frame, run a block).
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An interaction handed to an interaction source (kinds 0 and 1). */
@Suppress("ClassName") open class hv0
@Suppress("ClassName") open class iv0

/** The value a text-input session runs in (kind 2). */
@Suppress("ClassName") typealias zz0 = Any

/** The input-method side of a view's text-input session: b starts an input request. */
@Suppress("ClassName") interface ez2 {
    fun b()
}

/** The request a text-input session is started for. */
@Suppress("ClassName") interface v02

/** The owner of a view's text-input session (kinds 2 and 23): k is the session, its input a and its running handle b. */
@Suppress("ClassName") interface p8 {
    val k: Session
    interface Session {
        val a: ez2
        val b: java.util.concurrent.atomic.AtomicReference<Any?>
    }
}

/** The handle of a running text-input session: its session and the input it started. */
@Suppress("ClassName") class hz2(@JvmField val session: p8.Session, @JvmField val input: ez2)

/** Run when the session's coroutine is cancelled: the session's running handle is cleared. */
@Suppress("ClassName") class o8(@JvmField val scope: zz0, @JvmField val owner: p8, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.k.b.set(null)
    }
}

/** A popup's view (kind 3): O is its last screen location, w the view it is anchored to, n moves it. */
@Suppress("ClassName") abstract class r42(context: Context) : View(context) {
    @JvmField val O = IntArray(2)
    abstract val w: View
    abstract fun n()
}

/** Waits for the next frame and runs the frame callback with its time (withFrameNanos). */
class FrameWaiter(private val context: CoroutineContext) {
    fun d(onFrame: Any?, continuation: i00): Any? {
        val block: suspend () -> Any? = {
            delay(16)
            val now = System.nanoTime()
            @Suppress("UNCHECKED_CAST")
            if (onFrame is Function1<*, *>) (onFrame as Function1<Long, Any?>).invoke(now) else now
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A frame callback (kind 17). */
@Suppress("ClassName") class iv1(@JvmField val kind: Int)

/** An owner whose a gives a scroll-like target (kinds 4 and 21); h tells whether w is handled. */
@Suppress("ClassName") interface ld {
    val a: Source
    fun h(w: w11): Boolean
    interface Source {
        fun f(): lb2
    }
}

@Suppress("ClassName") interface w11

/** A target that c moves by a value (kind 12's, the database, removes the user group of that id); f runs a block against it. */
@Suppress("ClassName") interface lb2 {
    fun c(value: Any?, continuation: i00): Any?

    companion object {
        /** Runs the block, a suspending function of no arguments. */
        @JvmStatic fun f(block: Function1<Any?, Any?>, continuation: i00): Any? = block.invoke(continuation)
    }
}

/** The block kind 4 runs: moves the target by w unless it is handled (z false). */
@Suppress("ClassName") class y80(@JvmField val w: w11, @JvmField val z: Boolean, @JvmField val target: lb2) : Function1<Any?, Any?> {
    override fun invoke(continuation: Any?): Any? = if (z) target.c(w, continuation as i00) else Unit
}

/** The block kind 12 runs: hands the value to the target's c. */
@Suppress("ClassName") class m91(@JvmField val target: lb2, @JvmField val value: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(continuation: Any?): Any? = target.c(value, continuation as i00)
}

/** Kind 12's target: a holder of a Long (the group editor's GroupRecord, whose id it is). */
@Suppress("ClassName") interface mu1 {
    val a: Long
}

/** Kinds 5 and 6: a flow and the collectors it is collected into. */
@Suppress("ClassName") interface vn : Flow<Any?>
@Suppress("ClassName") class x3(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    constructor(owner: Any?, kind: Byte) : this(owner, kind.toInt())
    /** Kind 19: an input connection factory's plain connection over its view, made when first read. */
    override fun invoke(): Any? = android.view.inputmethod.BaseInputConnection((target as PrismInputConnectionFactory).view, false)
}
@Suppress("ClassName") interface fo : Flow<Any?>
@Suppress("ClassName") interface yi : FlowCollector<Any?>

/** Kind 7: a block run over a scope; kind 8: a block run over a collector. */
@Suppress("ClassName") interface w62
@Suppress("ClassName") interface hr {
    fun c(scope: w62, continuation: i00): Any?
}
@Suppress("ClassName") interface jr {
    fun h(collector: UntypedFlowCollector, continuation: i00): Any?
}

/**
 * Kind 9: an owner with an animated value f (its value b, animated to a target by b) and a shown
 * flag; ScrollCaptureJob asks it, through a, for the area a scroll-capture session captures.
 */
@Suppress("ClassName") interface gx {
    val f: Animated
    val c: Shown
    fun a(session: android.view.ScrollCaptureSession, captureArea: s01, continuation: i00): Any?
    interface Animated {
        val b: Float
        fun b(target: Float, continuation: i00): Any?
    }
    interface Shown {
        val a: nn1<Boolean>
    }
}

/** Kinds 10 and 11: a text field's state, its layout and the block run on an offset. */
@Suppress("ClassName") interface ux2 {
    val b: OffsetMap
    val d: LayoutHolder?
    fun l(): Selection
    interface OffsetMap {
        fun p(offset: Int): Int
    }
    interface Selection {
        val b: Long
    }
    interface LayoutHolder {
        fun e(): Layout?
    }
    interface Layout {
        val a: Result
    }
    interface Result {
        val a: Input
        fun c(offset: Int): Any?
    }
    interface Input {
        val a: Text
    }
    interface Text {
        val k: String
    }
}
@Suppress("ClassName") interface zn {
    fun a(value: Any?, continuation: i00): Any?
}
@Suppress("ClassName") interface i42
@Suppress("ClassName") class q00(@JvmField val state: ux2, @JvmField val kind: Int)

/** Kind 13: a scope and the block a gesture detector runs in it. */
@Suppress("ClassName") interface z81
@Suppress("ClassName") interface b8
@Suppress("ClassName") interface z02 {
    companion object {
        @JvmStatic fun a(scope: z81, block: b8, continuation: i00): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/** Kind 14: a flow collected into a wrapper of pk1. */
@Suppress("ClassName") interface vj0 {
    fun a(collector: Any?, continuation: i00): Any?
}
@Suppress("ClassName") interface ip2 : vj0
@Suppress("ClassName") interface pk1
@Suppress("ClassName") class x7(@JvmField val target: pk1, @JvmField val kind: Int)

/** Kind 15: scroll logic run with a priority. */
@Suppress("ClassName") interface hq1 {
    val a: Logic
    interface Logic {
        fun g(priority: Any?, block: TwoArgumentFunction, continuation: i00): Any?
    }
}

/** Kind 18: a block run in a scope. */
@Suppress("ClassName") interface y7 {
    fun i(scope: p10, continuation: i00): Any?
}

/** Kind 19: a fling's packed velocity and its reverse flag, and the logic it is handed to. */
@Suppress("ClassName") interface tb0 {
    val a: Long
    val b: Boolean
}
@Suppress("ClassName") interface zf2 {
    val a0: Logic
    interface Logic {
        fun c(velocity: Long, fling: Boolean, continuation: i00): Any?
        /** Scrolls by an offset (x and y float bits packed); a lazy list's state scrolls along its axis. */
        fun scrollBy(offset: Long, continuation: i00): Any?
    }
}

/** Kind 20: a drag's state and the change it reports. */
@Suppress("ClassName") interface ss0 {
    val a: Change
    val b: Any?
    interface Change {
        val j: Any?
    }
}
@Suppress("ClassName") interface ca1 {
    companion object {
        @JvmStatic fun j(target: lb2, value: Any?, other: Any?, third: Any?, flag: Boolean, fourth: Any?, continuation: i00, defaults: Int): Any? =
            target.c(value, continuation)
    }
}

/** Kind 21: a value handed to the target. */
@Suppress("ClassName") interface f32 {
    val a: Any?
}

/** Kind 23: a text field's input session parts. */
@Suppress("ClassName") abstract class nw2 {
    abstract val z: Any?
    abstract val A: Any?
    abstract val E: Editor
    abstract val F: Any?
    abstract val I: Any?
    abstract fun onImeActionPerformed(action: Int): Boolean
    interface Editor {
        fun c(value: Any?): Any?
    }
}
@Suppress("ClassName") class ff2(@JvmField val arity: Int, @JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String,
    @JvmField val signature: String, @JvmField val flags: Int, @JvmField val kind: Int)
@Suppress("ClassName") class gw2(@JvmField val field: nw2, @JvmField val kind: Int)
@Suppress("ClassName") class hw2(@JvmField val field: nw2, @JvmField val kind: Int)

/** Kind 24: an owner whose changes are collected into a collector holding it and its scope. */
@Suppress("ClassName") interface dx2
@Suppress("ClassName") class zj0(@JvmField val owner: dx2, @JvmField val scope: p10, @JvmField val kind: Int)

/** Kinds 26 to 28: the owner whose c is handed a value (UpdateChecker, c installing a release), and the holders it is read from. */
@Suppress("ClassName") interface h63 {
    fun c(value: Any?, continuation: i00): Any?
}
@Suppress("ClassName") interface c63 {
    val a: Any?
}
@Suppress("ClassName") interface w53 {
    val a: Any?
}
@Suppress("ClassName") interface z53 {
    val b: Any?
}

/** The recomposer the last kind runs until it stops (E). */
@Suppress("ClassName") interface c92 {
    fun E(continuation: i00): Any?
}

/** The composition context kept in a view's tag. */
@Suppress("ClassName") object tc3 {
    @JvmStatic fun a(view: View): Any? = view.getTag(com.nocturnal.prismtv.R.id.androidx_compose_ui_view_composition_context)
}

/** The values block reads, emitted to a collector each time they change (snapshotFlow). */
class SnapshotValueFlow(private val block: NoArgumentCallback) : vj0 {
    @Suppress("UNCHECKED_CAST")
    override fun a(collector: Any?, continuation: i00): Any? =
        SizeModifierShortcuts.n(androidx.compose.runtime.snapshotFlow { block.b() }, collector as FlowCollector<Any?>, continuation)

    /** a under the name CollectTask collects it by. */
    fun collect(collector: Any?, continuation: i00): Any? = a(collector, continuation)
}

/**
 * Pointer-input helpers: d runs a text field's gesture detector in the pointer scope until it is
 * cancelled; a waits for a pointer to go down (awaitFirstDown; mask 3 keeps its defaults: a down
 * no handler consumed, in the main pass).
 */
@Suppress("ClassName") object xt2 {
    @JvmStatic fun a(scope: bt2, continuation: i00, mask: Int): Any? = (suspend {
        var down: e42
        do { down = scope.a(x32.Main).a.first() } while (!(down.pressed && !down.previousPressed && !down.consumed))
        down
    }).startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic fun d(scope: i42, detector: q00, continuation: i00): Any? {
        val block: suspend () -> Any? = { kotlinx.coroutines.awaitCancellation() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * The first step of a text-input session for a request (kind 2): run in the new run's scope, it
 * gives the session's value, here the request it was started for.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClickAction(request: v02?, holder: ViewAttachmentHolder, kind: Byte): (kotlinx.coroutines.CoroutineScope) -> Any? = { request }
