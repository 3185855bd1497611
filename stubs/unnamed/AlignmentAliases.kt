/*
 * Short names some files give a Compose type that stands here under its full name: nl and x4 an
 * alignment (Alignment).
 */
package unnamed

typealias nl = Alignment

typealias x4 = Alignment
