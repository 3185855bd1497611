/*
 * Stand-in for Compose UI text's TextStyle with the fields the screens set: colour, font size,
 * weight, letter spacing and line height, and its copy with a defaults mask. Text units are longs
 * packed as Compose packs them (unit type in the high bits, float value in the low 32).
 */
package unnamed

class TextStyle(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Int?,
    @JvmField val letterSpacing: Long,
    @JvmField val lineHeight: Long,
) {
    override fun equals(other: Any?) = other is TextStyle && other.color == color && other.fontSize == fontSize &&
        other.fontWeight == fontWeight && other.letterSpacing == letterSpacing && other.lineHeight == lineHeight
    override fun hashCode() = listOf(color, fontSize, fontWeight, letterSpacing, lineHeight).hashCode()

    companion object {
        const val SP = 0x100000000L

        @JvmStatic fun textUnit(value: Float, type: Long): Long = type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

        /** The value of a packed sp unit, or [fallback] when unspecified. */
        @JvmStatic fun textUnitValue(unit: Long, fallback: Float): Float =
            if (unit and 0xff00000000L == 0L) fallback else java.lang.Float.intBitsToFloat(unit.toInt())

        /**
         * TextStyle.copy as compiled: bit 1 of [defaults] keeps the colour, 2 the font size, 4 the
         * weight, 0x80 the letter spacing and 0x20000 the line height.
         */
        @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
            textAlign: Any?, defaults: Int) = TextStyle(
            if (defaults and 1 != 0) style.color else color,
            if (defaults and 2 != 0) style.fontSize else fontSize,
            if (defaults and 4 != 0) style.fontWeight else (fontWeight as Number?)?.toInt(),
            if (defaults and 0x80 != 0) style.letterSpacing else letterSpacing,
            if (defaults and 0x20000 != 0) style.lineHeight else lineHeight)
    }
}
