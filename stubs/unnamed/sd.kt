/*
 * Stand-in for Compose foundation's spaced arrangement under the short name some files use: a thin
 * subclass of Spacing.
 */
package unnamed

@Suppress("ClassName")
open class sd(spacing: Float, kind: AlignLambda?) : Spacing(spacing, kind)
