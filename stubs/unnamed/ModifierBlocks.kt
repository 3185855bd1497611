/*
 * Stand-ins for Compose UI modifier elements and nodes under the short names SharedHelpers uses.
 * Each element keeps what it was given on the node; this plain renderer draws and routes input
 * only through the elements in Modifier2.kt, so these change nothing on screen: je an alpha, lc0 a
 * key handler, rc0 a pointer-move handler, sc0 a scroll handler, v31 a rotation handler, yl0 a
 * hover source (sm1 an interaction source), pk0.j the no-clip marker, ai2.a a pointer-input block.
 * kk1 and hk1 are a delegatable node and a Modifier.Node (j the node, w attached, f() its
 * coordinator); ki0 a selection-handle semantics block; z83 the view configuration that oy.m
 * provides.
 */
package unnamed

open class KeptElement(@JvmField val value: Any?) : ModifierElement() {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as KeptElement).value == value
    override fun hashCode() = javaClass.hashCode() * 31 + (value?.hashCode() ?: 0)
}

@Suppress("ClassName") open class je(alpha: Float) : KeptElement(alpha)
@Suppress("ClassName") open class lc0(action: OneArgumentFunction) : KeptElement(action)
@Suppress("ClassName") open class rc0(action: OneArgumentFunction) : KeptElement(action)
@Suppress("ClassName") open class sc0(action: OneArgumentFunction) : KeptElement(action)
@Suppress("ClassName") open class v31(block: ContentLambda) : KeptElement(block)
@Suppress("ClassName") open class yl0(source: sm1?) : KeptElement(source)
/** An interaction source: a emits an interaction to its collectors. */
@Suppress("ClassName") open class sm1 {
    @JvmField val interactions = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun a(interaction: Any?, continuation: i00): Any? {
        interactions.tryEmit(interaction)
        return Unit
    }
}

@Suppress("ClassName")
object pk0 {
    @JvmField val j: Modifier2 = KeptElement("no clip")
}

@Suppress("ClassName")
object ai2 {
    @JvmStatic fun a(modifier: Modifier2, block: OneArgumentFunction): Modifier2 = modifier.then(KeptElement(block))
}

@Suppress("ClassName")
interface kk1

@Suppress("ClassName")
open class hk1 : kk1 {
    @JvmField var j: hk1 = this
    @JvmField var w = false
    open fun f(): Any? = null
}

@Suppress("ClassName")
open class ki0(@JvmField val kind: Byte, @JvmField val onClick: Any?, @JvmField val enabled: Boolean)

@Suppress("ClassName")
open class z83

@Suppress("ClassName")
object oy {
    @JvmField val m = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = z83() }, 1)
    /** Whether the window has focus (a text field's handle shows only then). */
    @JvmField val s = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = true }, 1)
    /** The text toolbar's visibility. */
    @JvmField val n = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = v81(false) }, 1)
}
