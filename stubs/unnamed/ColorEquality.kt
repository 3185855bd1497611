/*
 * Stand-ins for Compose's inline value classes' equals under the short names some files use: ColorEquality.a
 * compares packed colours, k03.a packed text units.
 */
package unnamed

@Suppress("ClassName")
object ColorEquality {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}

@Suppress("ClassName")
object k03 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}
