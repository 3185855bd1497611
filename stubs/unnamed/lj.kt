/*
 * Stand-in for Compose foundation's Arrangement companion under the short name some files use:
 * c a row's Start, d a column's Top (both pack children at the start with no spacing).
 */
package unnamed

@Suppress("ClassName")
object lj {
    @JvmField val c = Arrangement(0f, null)
    @JvmField val d = Arrangement(0f, null)
}
