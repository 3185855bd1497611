/*
 * Restart block of SharedHelpers.showCarouselItem; kind 0 is installed by its early-return branch, 1
 * by its shared tail, and both run it again.
 */
package unnamed

@Suppress("ClassName")
class CarouselItemRestart(@JvmField val viewModel: MainViewModel, @JvmField val request: nu1, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        showCarouselItem(viewModel, request, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
