/*
 * What restoring a backup into the database gives back: the ids of the playlists it inserted, to
 * download again, and the settings it held, for PrismPreferences.restoreSettings.
 */
package unnamed

class RestoreResult(@JvmField val playlistIds: List<Long>, @JvmField val settings: HashMap<String, String>)
