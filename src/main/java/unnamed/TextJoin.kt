/*
 * Joins texts: a position within a total, as "Playlist 2 of 5", and three texts one after another.
 */
package unnamed

object TextJoin {
    @JvmStatic
    fun countOf(index: Int, total: Int, prefix: String, middle: String): String = "$prefix$index$middle$total"

    /** The three texts one after the other, as CollectTask's catch-up title joins them. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = ComposeHelpers.concatText(first, second, third)
}
