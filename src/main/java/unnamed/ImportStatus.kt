/*
 * What the importer's status flow carries besides a plain message: nothing running, a step of a
 * running import with how many items it has read, and the counts of a finished playlist.
 */
package unnamed

object IdleStatus

data class StatusUpdate(@JvmField val count: Int, @JvmField val label: String, @JvmField val message: String)

data class PlaylistCounts(@JvmField val liveCount: Int, @JvmField val movieCount: Int, @JvmField val seriesCount: Int, @JvmField val playlistId: Long)
