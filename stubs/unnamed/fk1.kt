/*
 * Stand-ins for Compose UI's Modifier under the short names some files use: ik1 the Modifier type
 * (whose then they call K, Modifier2.K), and fk1.j the empty Modifier (Modifier2 and EmptyModifier).
 */
package unnamed

typealias ik1 = Modifier2

@Suppress("ClassName")
object fk1 {
    @JvmField val j: Modifier2 = EmptyModifier.INSTANCE
}
