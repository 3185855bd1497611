/*
 * Names a position within a total, as "Playlist 2 of 5".
 */
package unnamed

object TextJoin {
    @JvmStatic
    fun countOf(index: Int, total: Int, prefix: String, middle: String): String = "$prefix$index$middle$total"
}
