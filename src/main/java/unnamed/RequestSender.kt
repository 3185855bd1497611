/*
 * Starts one playlist import through the importer, either from pasted text or from server
 * credentials, depending on which public constructor built it. kind records that choice and source
 * holds the text or the credentials.
 */
package unnamed

class RequestSender private constructor(
    private val kind: Byte,
    private val importer: PlaylistImporter,
    private val playlistId: Long,
    private val name: String,
    private val source: Any,
) {
    /**
     * Kind 0: source is the raw playlist text.
     */
    constructor(importer: PlaylistImporter, playlistId: Long, name: String, text: String) :
        this(0, importer, playlistId, name, text)

    /**
     * Kind 1: source is the credentials, and here name comes after them, the reverse of the
     * private constructor's order.
     */
    constructor(importer: PlaylistImporter, playlistId: Long, credentials: XtreamCredentials, name: String) :
        this(1, importer, playlistId, name, credentials)

    suspend fun send() {
        when (kind.toInt()) {
            0 -> {
                val text = (source as String).trim()
                importer.importText(playlistId, name, text, null)
            }

            else -> {
                val credentials = source as XtreamCredentials
                importer.signIn(playlistId, name, credentials.server, credentials.user, credentials.pass, null)
            }
        }
    }
}
