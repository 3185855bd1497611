/*
 * Works on the rows of one playlist for PageDatabase. Kind 3 removes the items an unfinished
 * import left staged at negative positions.
 */
package unnamed

class RowByIdTask(private val database: PageDatabase, private val id: Long, private val kind: Int) : ClickAction {
    override fun invoke(): Any = database.openDatabase().delete("item", "playlist_id=? AND position<0", arrayOf(id.toString()))
}
