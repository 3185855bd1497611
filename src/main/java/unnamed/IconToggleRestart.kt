/*
 * Restart block of SharedHelpers.showIconToggle.
 */
package unnamed

@Suppress("ClassName")
class IconToggleRestart(@JvmField val modifier: Modifier2, @JvmField val onClick: NoArgumentCallback, @JvmField val enabled: Boolean, @JvmField val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        showIconToggle(modifier, onClick, enabled, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
