/*
 * Stand-ins for Compose foundation internals under the short names SettingsPanelLambda's library
 * kinds use. Kind 0 (a lazy layout): q71 the prefetch state, whose scheduler (i52: j52 runs a
 * request at once, e9 posts it to the view) eb hands it while ia0 (a disposable effect) is
 * remembered; e71 the item content factory over y3 (the item provider state's value), b61 its
 * reuse policy, k33 the prefetch modifier, f30.y the subcompose layout, which this renderer lays
 * out as one node (f30, in FlowOperatorParts.kt, holds y, g and H). Kind 1: f30.g.n a labelled list item, tz0.c require's failure. The default kind
 * (a text field's cursor handle modifier): jn2 the handle colour, e91 the selection manager, yy2 the
 * field value (text and range), vz2 a text range (d: collapsed), p20 the handle state, j20 its
 * blink effect, oy.s and oy.n the locals it reads, f30.H a draw-with-content modifier, which this
 * renderer leaves out.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState

@Suppress("ClassName") interface i52 { fun schedule(request: Runnable) }

@Suppress("ClassName") open class j52 : i52 { override fun schedule(request: Runnable) = request.run() }

@Suppress("ClassName") open class e9(@JvmField val view: View) : i52 { override fun schedule(request: Runnable) { view.post(request) } }

@Suppress("ClassName") open class q71 { @JvmField var scheduler: i52? = null }

@Suppress("ClassName") interface i71 { fun a(factory: e71, constraints: Any?): Any? }

@Suppress("ClassName") open class rd2

@Suppress("ClassName") open class y3(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = state.value
}

@Suppress("ClassName") open class e71(@JvmField val holder: rd2, @JvmField val itemProvider: Function0<Any?>)

@Suppress("ClassName") open class b61(@JvmField val factory: e71)

/** Kind 4: gives the prefetch state its scheduler while the effect lasts. */
@Suppress("ClassName")
open class eb(@JvmField val state: q71, @JvmField val factory: e71, @JvmField val layout: kr2, @JvmField val scheduler: i52, @JvmField val kind: Byte) : OneArgumentFunction {
    override fun a(argument: Any?): Any? {
        state.scheduler = scheduler
        return { state.scheduler = null }
    }
}

/** A disposable effect: runs block when remembered, and what it returned when forgotten. */
@Suppress("ClassName")
open class ia0(@JvmField val block: OneArgumentFunction) : RememberedResource {
    private var dispose: Any? = null
    override fun onRemembered() { dispose = block.a(this) }
    override fun onForgotten() { (dispose as? Function0<*>)?.invoke() }
}

@Suppress("ClassName") open class k33(@JvmField val state: q71) : ModifierElement()

@Suppress("ClassName") open class d00

@Suppress("ClassName") open class b00

@Suppress("ClassName")
object tz0 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalArgumentException(message)
}

@Suppress("ClassName") open class jn2(@JvmField val a: Long)

@Suppress("ClassName") open class e91 { open fun c(): Boolean = false }

@Suppress("ClassName") open class yy2(@JvmField val a: hc, @JvmField val b: Long) {
    constructor(text: String, selection: Long, mask: Int) : this(hc(text, null), selection)
}

@Suppress("ClassName") open class dr1

@Suppress("ClassName") interface wa3

@Suppress("ClassName") open class v81(private val visible: Boolean) : wa3 { fun a(): Boolean = visible }

@Suppress("ClassName")
open class vz2(@JvmField val a: Long) {
    override fun toString() = i(a)
    companion object {
        /** Whether the packed range (start in the high half, end in the low) is collapsed to a cursor. */
        @JvmField val b: Long = TextRange.ZERO
        @JvmStatic fun d(range: Long): Boolean = TextRange.isCollapsed(range)
        /** The start, the end, whether collapsed, and the text of a packed range. */
        @JvmStatic fun f(range: Long): Int = (range shr 32).toInt()
        @JvmStatic fun g(range: Long): Int = range.toInt()
        @JvmStatic fun h(range: Long): Boolean = d(range)
        @JvmStatic fun i(range: Long): String = TextRange.formatRange(range)
    }
}

@Suppress("ClassName") open class p20(@JvmField var visible: Boolean)

/** Kind 9: shows the handle again when the text or its range changes. */
@Suppress("ClassName")
open class j20(@JvmField val holder: p20, @JvmField val continuation: Any?, @JvmField val kind: Byte) : TwoArgumentFunction {
    override fun i(first: Any?, second: Any?): Any? {
        holder.visible = true
        return Unit
    }
}

/** A labelled list item: the label as a card that runs onClick, the content under it. */
object LabelledItems {
    fun n(label: String, enabled: Boolean, scope: Any?, content: ContentLambda, onClick: ClickAction, composer: Composer, changed: Int) {
        UiComponents.selectableCard(label, onClick, EmptyModifier.INSTANCE, null, false, !enabled, composer, 0, 0x10)
        content.g(scope, composer, 0)
    }
}
