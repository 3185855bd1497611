/*
 * Stand-in for Compose foundation's Spacer under the short name some files use (q61.b): hands on to
 * Dividers.divider.
 */
package unnamed

@Suppress("ClassName")
object q61 {
    @JvmStatic fun q(mode: t81, initializer: () -> Any?): SnapshotHolder = StateFlows.stateIn(mode, initializer)
    @JvmStatic fun b(composer: Composer, modifier: Modifier2) = Dividers.divider(composer, modifier)
}
