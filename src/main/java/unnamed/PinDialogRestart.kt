/*
 * Restart blocks of the PIN dialog (kind 0) and the PIN entry (kind 1) in SharedHelpers.
 */
package unnamed

@Suppress("ClassName")
class PinDialogRestart(@JvmField val viewModel: MainViewModel, @JvmField val request: Dialog, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        if (kind.toInt() == 0) showPinDialog(viewModel, request, composer as ComposerImpl, changed or 1)
        else showPinEntry(viewModel, request, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
