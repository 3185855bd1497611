/*
 * Restart blocks of the playlists screen (kind 0) and the settings screen (kind 1) in SharedHelpers.
 */
package unnamed

@Suppress("ClassName")
class PlaylistsSettingsScreenRestart(@JvmField val viewModel: MainViewModel, @JvmField val state: RefreshState, @JvmField val changed: Int, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        if (kind.toInt() == 0) showPlaylistsScreen(viewModel, state, composer as ComposerImpl, changed or 1)
        else showSettingsScreen(viewModel, state, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
