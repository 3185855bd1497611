/*
 * Stand-in for the alignment kind of a spaced arrangement under the short name some files use: a
 * thin subclass of AlignLambda.
 */
package unnamed

@Suppress("ClassName")
open class bd0(kind: Byte) : AlignLambda(kind)
