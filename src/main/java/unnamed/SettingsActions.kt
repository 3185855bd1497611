/*
 * The settings screens' click actions, as SharedHelpers builds them. mo1 (kind 13) selects a
 * section; uj2 (kind 5) flips personalised ads and saves it; he2 is FlowMapper (kind 5 shows the
 * hidden advertisers again, kind 8 has a tab's subcomposition measured again when its children
 * changed, kinds above 14 are a vector painter's invalidate callback); d62 kind 24 restores
 * purchases by connecting the billing client again and kind 23 opens the remove-ads dialog; z80 (back up now) writes a backup with
 * BackupWriter into the backups folder and shows its summary; d62 kind 27 starts the phone remote
 * and opens its pairing panel (address, code, QR code); kinds 25 "Add Playlist" and 26 "Add Several"
 * ask for a link, a login or pasted M3U text (one a line for 26) and import them (empty text is
 * refused with a notice). Kind 22 ("Restore…")
 * opens the list of backups to restore one from (RestoreBackup).
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.launch

@Suppress("ClassName")
class mo1(@JvmField val viewModel: MainViewModel, @JvmField val section: SettingsSection, @JvmField val kind: Byte) : NoArgumentCallback {
    override fun b(): Any? {
        viewModel.settingsSection.value = section.ordinal
        return Unit
    }
}

@Suppress("ClassName")
class uj2(@JvmField val settings: PrismPreferences, @JvmField val state: nn1<Any?>, @JvmField val kind: Byte) : NoArgumentCallback {
    override fun b(): Any? {
        val enabled = !(state.value as Boolean)
        state.value = enabled
        settings.setPersonalisedAds(enabled)
        return Unit
    }
}

/** FlowMapper under the short name the screens build it by. */
@Suppress("ClassName")
typealias he2 = FlowMapper

@Suppress("ClassName")
class d62(@JvmField val viewModel: MainViewModel, @JvmField val kind: Byte) : NoArgumentCallback {
    override fun b(): Any? {
        if (kind.toInt() == 24) viewModel.app.purchases().connect()
        if (kind.toInt() == 23) viewModel.pendingDialogs.add(RemoveAds)
        if (kind.toInt() == 22) viewModel.pendingDialogs.add(RestoreBackup)
        if (kind.toInt() == 27) RemoteServer.startFor(viewModel)
        if (kind.toInt() == 25 || kind.toInt() == 26) {
            val several = kind.toInt() == 26
            viewModel.pendingDialogs.add(TextPrompt(if (several) "Add Several" else "Add Playlist",
                if (several) "One link or login on each line" else "Link, login or M3U text", true, "") { text ->
                viewModel.dismissDialog()
                // Empty text is refused with the words the phone remote's add answers it with.
                if (text.isBlank()) viewModel.postMessage(if (several) "Paste one link or login on each line." else "Fill in the link, or the server, username and password.")
                else if (several) addPlaylists(viewModel.app.repository(), text) else addPlaylist(viewModel.app.repository(), text)
            })
        }
        return Unit
    }
}

/** Each ready line (a link, a login link or "server user password") added as a playlist and imported in turn. */
fun addPlaylists(importer: PlaylistImporter, text: String) {
    val links = RemoteServer.parseBulk(text, null).mapNotNull { it.entry }
    importer.importEntries("${links.size} playlists", links)
}

/**
 * Pasted M3U text, or a login, is stored as a new playlist and imported through RequestSender;
 * any other text is imported as an M3U link, so a bad one shows the importer's error.
 */
fun addPlaylist(importer: PlaylistImporter, text: String) {
    val source = text.trim()
    val pasted = source.startsWith("#EXTM3U")
    val link = if (pasted) null else RemoteServer.parseBulk(source, null).firstOrNull()?.entry
    if (!pasted && link !is XtreamPlaylist) {
        return importer.importFromUrl(link?.title ?: RemoteServer.defaultName(source), (link as M3uPlaylist?)?.url ?: source, "", "")
    }
    val login = link as XtreamPlaylist?
    val name = login?.title ?: "My playlist"
    val database = importer.api
    importer.startImport(name) {
        val kind = if (login != null) PlaylistKind.XTREAM else PlaylistKind.M3U
        val id = database.runInBackground { PlaylistInsert(database, name, kind, login?.server ?: "", login?.username, login?.password).invoke() as Long }
        val sender = if (login == null) RequestSender(importer, id, name, source)
            else RequestSender(importer, id, XtreamCredentials(name, login.server, login.username, login.password), name)
        importer.retryOnFailure(id) { sender.send() }
    }
}

@Suppress("ClassName")
class z80(@JvmField val viewModel: MainViewModel, @JvmField val context: Context, @JvmField val exists: nn1<Any?>, @JvmField val status: nn1<Any?>,
    @JvmField val kind: Byte) : NoArgumentCallback {
    override fun b(): Any? {
        val directory = File(context.getExternalFilesDir(null) ?: context.filesDir, "backups")
        viewModel.scope.launch { status.value = BackupWriter(directory, viewModel).write() }
        return Unit
    }
}
