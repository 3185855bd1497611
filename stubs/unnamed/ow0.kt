/*
 * Short names some files give Compose types that stand here under full names: ow0 an icon
 * (IconImage), nl and x4 an alignment (Alignment).
 */
package unnamed

typealias ow0 = IconImage

typealias nl = Alignment

typealias x4 = Alignment
