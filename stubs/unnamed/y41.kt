/*
 * Stand-in for Compose foundation's LayoutWeightElement (Modifier.weight in a row or column) under
 * the short name some files use. It is kept on the node; the row and column policies give a
 * weighted child its share of the room the others leave (all of it with fill).
 */
package unnamed

@Suppress("ClassName")
open class y41(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierElement() {
    override fun equals(other: Any?) = other is y41 && other.weight == weight && other.fill == fill
    override fun hashCode() = weight.hashCode() * 31 + fill.hashCode()
}
