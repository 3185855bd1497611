/*
 * Reads, on PageDatabase's background thread, the active profile's movies and episodes that were
 * stopped part-way, most recently watched first, at most limit of them: the items AdsLoader
 * features on the home screen.
 */
package unnamed

class PageQuery(private val database: PageDatabase, private val limit: Int) : () -> List<MediaItem> {

    override fun invoke(): List<MediaItem> =
        database.openDatabase().rawQuery(
            "SELECT rowid,kind,playlist_id,name,image,url,caption FROM history WHERE profile_id=? AND kind IN (?,?) " +
                "AND position_ms>0 AND position_ms<duration_ms ORDER BY updated_at DESC LIMIT ?",
            arrayOf(database.revision.toString(), ItemType.MOVIE.code.toString(), ItemType.EPISODE.code.toString(), limit.toString())
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(Queries.readItem(cursor))
            }
        }
}
