/*
 * Small widgets the settings screens and dialogs share: a section header (a title with an optional
 * subtitle under it) and a button, which is the app's selectable card.
 */
package unnamed

object Widgets {
    /** A selectable card showing [text] (none for an icon-only button) that runs [onClick]; the flags are the card's. */
    @JvmStatic
    fun button(text: String?, onClick: ClickAction, modifier: Modifier2?, icon: IconImage?, selected: Boolean, enabled: Boolean, composer: Composer,
        changed: Int, defaults: Int) = UiComponents.selectableCard(text, onClick, modifier, icon, selected, enabled, composer, changed, defaults)

    /** [title] over [subtitle] (when there is one) in a column; [flag] is passed false by its callers and changes nothing. */
    @JvmStatic
    fun sectionHeader(title: String, subtitle: String?, modifier: Modifier2?, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(HEADER_KEY)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(4f, null), Alignments.Start, composer, 0), modifier ?: EmptyModifier.INSTANCE)
        TextComposables.Text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.TITLE, composer, 0, 0, 65534)
        composer.startReplaceGroup(HEADER_KEY + 1)
        if (subtitle != null) {
            TextComposables.Text(subtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.MutedStyle, composer, 0, 0, 65534)
        }
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val HEADER_KEY = 0x5ec7
}
