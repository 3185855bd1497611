/*
 * Stand-ins for Compose UI's Modifier under the short names some files use: ik1 the Modifier type,
 * K its then, and fk1.j the empty Modifier (Modifier2 and EmptyModifier).
 */
package unnamed

typealias ik1 = Modifier2

fun Modifier2.K(other: Modifier2): Modifier2 = then(other)

@Suppress("ClassName")
object fk1 {
    @JvmField val j: Modifier2 = EmptyModifier.INSTANCE
}
