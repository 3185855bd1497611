/*
 * Compose foundation's LayoutWeightElement (Modifier.weight in a row or column) under the short
 * name some files use: ElementConfig is the element; the row and column policies give a weighted
 * child its share of the room the others leave (all of it with fill).
 */
package unnamed

@Suppress("ClassName")
open class y41(weight: Float, fill: Boolean) : ElementConfig(weight, fill)
