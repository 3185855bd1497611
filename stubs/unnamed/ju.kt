/*
 * Stand-in for Compose's colour spaces under the short name some files use (ju.u, sRGB) and the
 * Color(red, green, blue, alpha, space) constructor (h43.c): colours are packed as Compose packs
 * sRGB ones, ARGB in the high 32 bits.
 */
package unnamed

@Suppress("ClassName")
object ju {
    @JvmField val u: Any = "sRGB"

    @JvmStatic fun pack(red: Float, green: Float, blue: Float, alpha: Float): Long {
        fun channel(value: Float) = (value.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        val argb = (channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)
        return argb.toLong() shl 32
    }
}
