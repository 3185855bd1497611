/*
 * A playlist row: an M3U source or an Xtream login, its counts per kind, when it was last updated,
 * its guide address, user agent and whether it refreshes at launch.
 */
package unnamed

enum class PlaylistKind(@JvmField val codeBit: Boolean) {
    M3U(false), XTREAM(true);

    companion object {
        @JvmField val ALL: List<PlaylistKind> = entries
    }
}

data class Playlist(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val kind: PlaylistKind,
    @JvmField val source: String,
    @JvmField val username: String?,
    @JvmField val password: String?,
    @JvmField val liveCount: Int,
    @JvmField val movieCount: Int,
    @JvmField val seriesCount: Int,
    @JvmField val updatedAt: Long,
    @JvmField val epgUrl: String?,
    @JvmField val userAgent: String?,
    @JvmField val refreshOnLaunch: Boolean,
)
