/*
 * What the importer's status flow carries besides a plain message: nothing running, a step of a
 * running import with how many items it has read, and the counts of a finished playlist; and what
 * an import ends with.
 */
package unnamed

object IdleStatus

data class StatusUpdate(@JvmField val count: Int, @JvmField val label: String, @JvmField val message: String)

/** What an import ends with, as the dialog that closes it (MultiTask kind 15) reads it. */
abstract class ImportResult

/** A finished import: its counts, and whether a notice follows it (NoticeDialog). */
class ImportDone(@JvmField val counts: PlaylistCounts, @JvmField val showNotice: Boolean) : ImportResult()

data class PlaylistCounts(@JvmField val liveCount: Int, @JvmField val movieCount: Int, @JvmField val seriesCount: Int, @JvmField val playlistId: Long)
