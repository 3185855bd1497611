/*
 * Stand-in for Compose UI's Modifier under the short name some files use: ik1 the Modifier type
 * (whose then they call K, Modifier2.K).
 */
package unnamed

typealias ik1 = Modifier2
