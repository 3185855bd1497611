/*
 * The app's card buttons under the short name some files use: g the selectable card
 * (UiComponents.selectableCard), b the message card (UiComponents.messageCard).
 */
package unnamed

@Suppress("ClassName")
object lw {
    @JvmStatic fun b(text: String, highlighted: Boolean, onClick: ClickAction, modifier: Modifier2?, onLongClick: ClickAction?, composer: Composer,
        changed: Int, defaults: Int) = UiComponents.messageCard(text, highlighted, onClick, modifier, onLongClick, composer, changed, defaults)

    @JvmStatic fun g(text: String, onClick: ClickAction, modifier: Modifier2?, icon: IconImage?, selected: Boolean, enabled: Boolean, composer: Composer,
        changed: Int, defaults: Int) = UiComponents.selectableCard(text, onClick, modifier, icon, selected, enabled, composer, changed, defaults)
}
