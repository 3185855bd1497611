/*
 * Stand-ins under the short name some files use for Compose runtime effects and small foundation
 * pieces: q LaunchedEffect, E rememberCoroutineScope, w SideEffect, z a background in a shape, and
 * p a settings line with a label and its value.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName", "FunctionName")
object i11 {
    /** The composition's coroutine scope (rememberCoroutineScope). */
    @JvmStatic fun E(composer: Composer): CoroutineScope = composer.coroutineScope

    /** A label and its value on one line, the value in the muted style. */
    @JvmStatic fun p(label: String, value: String, modifier: Modifier2?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(INFO_KEY)
        Nodes.startLayout(composer, Rows.row(Arrangement(12f, null), Alignments.CenterVertically, composer, 0), modifier ?: EmptyModifier.INSTANCE)
        TextComposables.Text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 0xFFFE)
        TextComposables.Text(value, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.MutedStyle, composer, 0, 0, 0xFFFE)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** LaunchedEffect(key) running the compiled suspend block. */
    @JvmStatic fun q(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) = Effects.launched(composer, key, block)
    /** LaunchedEffect keyed on two values. */
    @JvmStatic fun r(first: Any?, second: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer) = Effects.launched(composer, Pair(first, second), block)

    /** SideEffect: runs the block after every composition of the calling group; here, as the group composes. */
    @JvmStatic fun w(block: Function0<*>, composer: Composer) { block.invoke() }

    @JvmStatic fun z(modifier: Modifier2, color: Long, shape: Shape?): Modifier2 = UiHelpers.withBackgroundColor(modifier, color, shape)

    /** A text field's input-method session: it stays open until its coroutine is cancelled. */
    @JvmStatic fun X(scope: Any?, state: Any?, options: Any?, value: Any?, onImeAction: Any?, onEdit: Any?, layout: Any?, context: Any?, onFocus: Any?, continuation: i00): Any? {
        val block: suspend () -> Any? = { kotlinx.coroutines.awaitCancellation() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private const val INFO_KEY = 0x1f0
}
