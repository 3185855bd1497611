/*
 * Stand-ins under the short name some files use for the app's dialog pieces: k a dialog panel of a
 * given width holding a column of content (modal: focus stays in it), t a toggle line (a card showing
 * the title and its state, the explanation under it); B waits the given milliseconds (kotlinx's delay).
 */
package unnamed

import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("ClassName")
object md3 {
    @JvmStatic fun k(width: Float, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(DIALOG_KEY)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(10f, null), Alignments.Start, composer, 0),
            SizeModifiers.withWidth(EmptyModifier.INSTANCE, width).then(ModalElement).then(BackgroundElement(PANEL_COLOR, null, Shapes.DEFAULT))
                .then(ScrollElement(true)).then(PaddingElement(24f, 20f, 24f, 20f)))
        content.invoke(ColumnScopeImpl, composer, 6)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic fun t(title: String, subtitle: String?, checked: Boolean, onToggle: ClickAction, modifier: Modifier2?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(TOGGLE_KEY)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(4f, null), Alignments.Start, composer, 0), modifier ?: EmptyModifier.INSTANCE)
        UiComponents.messageCard(title + if (checked) ": On" else ": Off", checked, onToggle, null, null, composer, 0, 0x28)
        if (subtitle != null) TextComposables.Text(subtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.CaptionStyle, composer, 0, 0, 0xFFFE)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** The context a child coroutine of the scope runs in (newCoroutineContext). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic fun U(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext) = scope.newCoroutineContext(context)

    /** A composition local's value as a modifier node reads it; no node provides one here, so the default. */
    @JvmStatic fun A(node: Any?, key: LocalKey): Any? = key.defaultValue()
    @JvmStatic fun B(millis: Long, continuation: i00): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation)

    private const val DIALOG_KEY = 0x2d1
    private const val TOGGLE_KEY = 0x2d2
    private const val PANEL_COLOR = 0xFF1C1F26L shl 32
}
