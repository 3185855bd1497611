/*
 * The settings screens' click actions, as SharedHelpers builds them. mo1 (kind 13) selects a
 * section; uj2 (kind 5) flips personalised ads and saves it; he2 kind 5 shows the hidden
 * advertisers again, kind 8 recomposes a tab's subcomposition (nothing to do in this plain
 * renderer, which composes it in place); d62 kind 24 restores purchases by connecting the billing
 * client again and kind 23 opens the remove-ads dialog; z80 (back up now) writes a backup with
 * BackupWriter into the backups folder and shows its summary; d62 kind 27 starts the phone remote
 * and opens its pairing panel (address, code, QR code). The other d62 kinds (22 restore
 * a backup, 25 and 26 add playlists) open screens whose files are not in the build yet; until they
 * are joined, they do nothing.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.launch

@Suppress("ClassName")
class mo1(@JvmField val viewModel: MainViewModel, @JvmField val section: SettingsSection, @JvmField val kind: Byte) : kn0 {
    override fun b(): Any? {
        viewModel.settingsSection.value = section.ordinal
        return Unit
    }
}

@Suppress("ClassName")
class uj2(@JvmField val settings: PrismPreferences, @JvmField val state: nn1<Any?>, @JvmField val kind: Byte) : kn0 {
    override fun b(): Any? {
        val enabled = !(state.value as Boolean)
        state.value = enabled
        settings.setPersonalisedAds(enabled)
        return Unit
    }
}

@Suppress("ClassName")
class he2(@JvmField val target: Any?, @JvmField val kind: Byte) : kn0 {
    override fun b(): Any? {
        if (kind.toInt() == 5) (target as PrismPreferences).setHiddenAdvertisers(emptySet<String>())
        return Unit
    }
}

@Suppress("ClassName")
class d62(@JvmField val viewModel: MainViewModel, @JvmField val kind: Byte) : kn0 {
    override fun b(): Any? {
        if (kind.toInt() == 24) viewModel.app.purchases().connect()
        if (kind.toInt() == 23) viewModel.pendingDialogs.add(RemoveAds)
        if (kind.toInt() == 27) RemoteServer.startFor(viewModel)
        return Unit
    }
}

@Suppress("ClassName")
class z80(@JvmField val viewModel: MainViewModel, @JvmField val context: Context, @JvmField val exists: nn1<Any?>, @JvmField val status: nn1<Any?>,
    @JvmField val kind: Byte) : kn0 {
    override fun b(): Any? {
        val directory = File(context.getExternalFilesDir(null) ?: context.filesDir, "backups")
        viewModel.scope.launch { status.value = BackupWriter(directory, viewModel).write() }
        return Unit
    }
}
