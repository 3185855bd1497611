/*
 * Stand-in for Compose foundation's Box (modifier only) under the short name some files use (hn.a):
 * hands on to BoxLayouts.box.
 */
package unnamed

@Suppress("ClassName")
object hn {
    @JvmStatic fun a(modifier: Modifier2, composer: Composer, changed: Int) = BoxLayouts.box(modifier, composer, changed)
    @JvmStatic fun c(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
}
