/*
 * Joins of text and counts the import summaries show.
 */
package unnamed

object Texts {
    /** first, count, middle, total and last in a row, as "Added 3 of 4" plus last. */
    @JvmStatic
    fun joinCount(first: String, count: Int, middle: String, total: Int, last: String): String = "$first$count$middle$total$last"

    /** count between prefix and suffix, as ". 1 couldn't be read". */
    @JvmStatic
    fun wrapCount(count: Int, prefix: String, suffix: String): String = "$prefix$count$suffix"
}
