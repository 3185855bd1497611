/*
 * What ScoreboardTask's kind 2 resolves a playback request to: the repository's default,
 * alternate or fallback list for a kind of item, a list picked by index and offset (ids at or
 * below -1001), or one item. The request and the holder it writes to are handed in by its caller.
 */
package unnamed

interface PlaybackRequest {
    val index: Int
    val id: Long
}

interface PlaybackTarget

interface Repository {
    fun defaultTarget(type: ItemType): PlaybackTarget
    fun alternateTarget(type: ItemType): PlaybackTarget
    fun fallbackTarget(type: ItemType): PlaybackTarget
}

class IndexedTarget(@JvmField val index: Int, @JvmField val offset: Long) : PlaybackTarget

class ItemTarget(@JvmField val type: ItemType, @JvmField val id: Long, @JvmField val index: Int) : PlaybackTarget

interface ValueHolder {
    var value: PlaybackTarget?
}
