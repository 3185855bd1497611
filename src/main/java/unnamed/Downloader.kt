/*
 * The M3U import PlaylistImporter hands to PageDatabase.runImport: downloads the playlist with
 * the playlist's user agent (or takes pasted text), reads it into the import, keeps the guide address it names in epgUrl,
 * and publishes the playlist's counts.
 */
package unnamed

class Downloader(
    private val url: String,
    private val userAgent: String?,
    private val store: PlaylistImporter,
    private val playlistId: Long,
    private val epgUrl: ValueRef,
    private val label: String,
    private val text: String? = null,
) : Invokable {
    override fun invoke(value: Any?): Any {
        val importer = value as PlaylistWriter
        (text?.reader()?.buffered() ?: HttpStreams.open(url, 0, 0, userAgent, 6).bufferedReader()).use { reader ->
            epgUrl.value = M3uReader.read(reader, importer) { store.reportProgress(label, "Downloading playlist…", importer) }
        }
        store.publishPlaylist(playlistId, importer)
        return Unit
    }
}
