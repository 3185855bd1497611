/*
 * Stand-ins for Compose foundation's text selection handle pieces under the short names
 * SharedHelpers uses: fr1 a handle's state (the offset provider), pb2 the resolved text direction,
 * ds0 a handle's popup position (alignment and state), v42 popup properties, c9.a the popup, which
 * this plain renderer lays out in place, f9 the handle's pointer block, h9 the handle's content
 * block, and rw and qw the handle content singletons. This renderer has no text selection, so the
 * handle blocks draw nothing.
 */
package unnamed

@Suppress("ClassName")
interface fr1

@Suppress("ClassName")
enum class pb2 { Ltr, Rtl }

@Suppress("ClassName")
open class ds0(@JvmField val alignment: Alignment, @JvmField val state: fr1)

@Suppress("ClassName")
open class v42(@JvmField val flags: Int, @JvmField val focusable: Boolean, @JvmField val dismissOnBack: Boolean)

@Suppress("ClassName")
object c9 {
    /** A popup at the position; here its content is composed in place in a box. */
    @JvmStatic fun a(position: ds0, onDismiss: Any?, properties: v42, content: pw, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(POPUP_KEY)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(position.alignment, false), EmptyModifier.INSTANCE)
        content.invoke(composer, 6)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val POPUP_KEY = 0x9a1
}

@Suppress("ClassName")
class f9(@JvmField val state: fr1, @JvmField val isRtl: Boolean, @JvmField val pointsLeft: Boolean) : OneArgumentFunction {
    override fun a(argument: Any?): Any? = Unit
}

@Suppress("ClassName")
class h9(@JvmField val viewConfiguration: z83, @JvmField val size: Long, @JvmField val pointsLeft: Boolean, @JvmField val modifier: Modifier2,
    @JvmField val state: fr1) : wn0, Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

@Suppress("ClassName")
class rw : wn0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

@Suppress("ClassName")
class qw(@JvmField val kind: Byte) : wn0 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}
