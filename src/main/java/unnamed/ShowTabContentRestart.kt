/*
 * Restart block of SharedHelpers.showTabContent (kind 13, the only kind its callers use).
 */
package unnamed

@Suppress("ClassName")
class ShowTabContentRestart(@JvmField val node: kr2, @JvmField val modifier: Modifier2, @JvmField val content: TwoArgumentFunction, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        showTabContent(node, modifier, content, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
