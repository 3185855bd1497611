/*
 * Stand-in for Compose foundation's row measure policy under the short name some files use: hands
 * on to Rows.row.
 */
package unnamed

@Suppress("ClassName")
object wc2 {
    @JvmStatic fun a(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) =
        Rows.row(arrangement, alignment, composer, changed)
}
