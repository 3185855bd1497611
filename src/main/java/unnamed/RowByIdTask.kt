/*
 * Works on the rows of one playlist for PageDatabase. Kind 3, run after an import failed, counts
 * the playlist's items again from the rows that stand, so its row shows what is stored.
 */
package unnamed

class RowByIdTask(private val database: PageDatabase, private val id: Long, private val kind: Int) : ClickAction {
    override fun invoke(): Any = PlaylistCountsUpdater.refreshPlaylistCounts(database.openDatabase(), id)
}
