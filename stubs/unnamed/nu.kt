/*
 * Stand-in for Compose foundation's column measure policy under the short name some files use:
 * hands on to Layouts.columnPolicy.
 */
package unnamed

@Suppress("ClassName")
object nu {
    @JvmStatic fun a(arrangement: Arrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) =
        Layouts.columnPolicy(arrangement, alignment, composer, changed)
}
