/*
 * Restart block of SharedHelpers.showCard (kind 0, the only kind its callers use).
 */
package unnamed

@Suppress("ClassName")
class ShowCardRestart(@JvmField val state: fr1, @JvmField val alignment: Alignment, @JvmField val content: pw, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        showCard(state, alignment, content, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
