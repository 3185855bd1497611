/*
 * Guide lookups for one item, run on the database's background thread. Kind 0 lists the
 * programmes of the item's guide channel (its epg_id) that run between from and to, by start.
 */
package unnamed

class ClockTask(
    private val item: MediaItem,
    private val database: PageDatabase,
    private val from: Long,
    private val to: Long,
    private val kind: Byte,
) : ClickAction {
    override fun invoke(): Any = database.openDatabase().rawQuery(
        "SELECT p.title,p.start,p.stop,p.descr FROM programme p JOIN item i ON i.epg_id=p.epg_id " +
            "WHERE i.id=? AND p.stop>? AND p.start<? ORDER BY p.start",
        arrayOf(item.id.toString(), from.toString(), to.toString())
    ).use { cursor ->
        buildList {
            while (cursor.moveToNext()) add(Programme(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3)))
        }
    }
}
