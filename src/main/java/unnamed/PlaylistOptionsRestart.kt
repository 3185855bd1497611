/*
 * Restart block of SharedHelpers.showPlaylistOptions.
 */
package unnamed

@Suppress("ClassName")
class PlaylistOptionsRestart(@JvmField val playlist: Playlist, @JvmField val refreshing: Boolean, @JvmField val onOptions: NoArgumentCallback, @JvmField val onRefresh: NoArgumentCallback, @JvmField val onRemove: NoArgumentCallback, @JvmField val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Re-runs showPlaylistOptions with the arguments kept from the first call. The flags
        // argument is not read, and the lowest bit of changed is always set before it is passed.
        showPlaylistOptions(playlist, refreshing, onOptions, onRefresh, onRemove, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
