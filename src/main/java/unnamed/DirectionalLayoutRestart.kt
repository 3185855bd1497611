/*
 * Restart block of SharedHelpers.showDirectionalLayout.
 */
package unnamed

/**
 * Keeps every argument of one showDirectionalLayout call, so invoking it reruns that call
 * unchanged.
 */
@Suppress("ClassName")
class DirectionalLayoutRestart(@JvmField val state: fr1, @JvmField val isRtl: Boolean, @JvmField val direction: pb2, @JvmField val mirrorContent: Boolean, @JvmField val minSize: Long, @JvmField val aspectRatio: Float, @JvmField val modifier: Modifier2, @JvmField val changed: Int, @JvmField val defaults: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Setting bit 0 of changed marks the rerun as forced; the composer must be a ComposerImpl,
        // and flags goes unused.
        showDirectionalLayout(state, isRtl, direction, mirrorContent, minSize, aspectRatio, modifier, composer as ComposerImpl, changed or 1, defaults)
        return Unit
    }
}
