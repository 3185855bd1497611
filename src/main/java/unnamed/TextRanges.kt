/*
 * A text range packed in one Long, start in the high 32 bits and end in the low ones, as the
 * text layout code passes ranges around; min, max and length read it whichever way it runs.
 */
package unnamed

object TextRanges {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun minOf(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun maxOf(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun length(range: Long): Int = maxOf(range) - minOf(range)
}
