/*
 * Where a playlist refresh stands, as the playlists screen shows it: running (the playlist's name,
 * the step and the count so far) or failed with a message.
 */
package unnamed

open class RefreshState

class RefreshRunning(@JvmField val playlistName: String, @JvmField val step: String, @JvmField val count: Int) : RefreshState()

class RefreshFailed(@JvmField val message: String) : RefreshState()
