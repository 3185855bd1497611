/*
 * The click actions and widgets of the settings panels (SettingsPanelLambda): the group menu
 * (GroupMenuLambda), the profiles (ProfileLambda, ProfileCreateLambda, ProfileDeleteLambda), the
 * PIN reset (ResetLambda), the text prompt (StateLambda, PromptLambda), the sports panel
 * (ToggleLambda, NavigationLambda), and Inputs' text field and switch row; ToggleLambda's other
 * kinds are a playlist page's groups and link rows and the channel browser's lock row.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/** A user's view of one playlist group in its menu: the group, its item count and whether it is locked. */
class GroupSummary(@JvmField val group: GroupItem, @JvmField val locked: Boolean) {
    @JvmField val name: String = group.name
    @JvmField val itemCount: Int = group.count
}

/** Kind 0 renames the group; 1 locks or unlocks it and 2 hides it, once the PIN is given. */
class GroupMenuLambda(@JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val group: GroupSummary,
    @JvmField val kind: Byte) : ClickAction {
    constructor(viewModel: MainViewModel, group: GroupSummary, database: PageDatabase) : this(viewModel, database, group, 0.toByte())

    override fun invoke(): Any {
        val viewModel = viewModel
        viewModel.dismissDialog()
        if (kind.toInt() == 0) {
            viewModel.pendingDialogs.add(TextPrompt("Rename Group", group.name, false, group.name) { name ->
                viewModel.dismissDialog()
                if (name.isNotBlank()) viewModel.scope.launch { database.renameGroup(group.group, name.trim()) }
            })
        } else {
            viewModel.checkPinOrRun {
                if (viewModel.getLastDialog() is Dialog) viewModel.dismissDialog()
                viewModel.scope.launch {
                    if (kind.toInt() == 1) database.setGroupLocked(group.group, !group.locked) else database.setGroupHidden(group.group, true)
                }
                Unit
            }
        }
        return Unit
    }
}

/** Kind 1: watches as profile from now on. */
class ProfileLambda(@JvmField val viewModel: MainViewModel, @JvmField val profile: Profile, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.switchProfile(profile)
        viewModel.dismissDialog()
        viewModel.scope.launch { viewModel.refreshCatalog() }
        return Unit
    }
}

/** Kind 0 asks for a new profile's name, kind 1 a new kids profile's, and adds it. */
class ProfileCreateLambda(@JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.pendingDialogs.add(TextPrompt(if (kind.toInt() == 1) "New Kids Profile" else "New Profile", "Name", false, "") { name ->
            viewModel.dismissDialog()
            if (name.isNotBlank()) ag1.b0(viewModel.scope, EmptyCoroutineContext, ChannelSyncCoroutine(database, name.trim(), viewModel, null, kind), 1)
        })
        return Unit
    }
}

/** Deletes a profile with its favourites, history and groups; the active profile falls back to the first. */
class ProfileDeleteLambda(@JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val profile: Profile,
    @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.scope.launch {
            database.runInBackground {
                val db = database.openDatabase()
                val id = arrayOf(profile.id.toString())
                db.execSQL("DELETE FROM mygroup_item WHERE group_id IN (SELECT id FROM mygroup WHERE profile_id=?)", id)
                for (table in listOf("favorite", "history", "mygroup")) db.delete(table, "profile_id=?", id)
                db.delete("profile", "id=?", id)
            }
            database.notifyChanged()
            viewModel.refreshCatalog()
        }
        return Unit
    }
}

/**
 * Kind 15, Reset Prism: the first press asks to press again; the second wipes the playlists,
 * profiles, favourites, locks, groups, followed teams and settings and starts the app afresh.
 */
class ResetLambda(@JvmField val context: Context, @JvmField val confirmPending: MutableState<Any?>, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        if (confirmPending.value != true) {
            confirmPending.value = true
            return Unit
        }
        val app = (context.applicationContext as com.nocturnal.prismtv.PrismApp).container
        val db = app.database().openDatabase()
        // The schema's own rebuild: every table dropped and made anew, with the first profile.
        PlaylistDatabaseHelper(context, "prism.db", null, 6).onUpgrade(db, 0, 6)
        app.database().notifyChanged()
        app.prefs().prefs.edit().clear().commit()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launch != null) context.startActivity(launch.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}

/** Kind 3: the typed text goes into the prompt's state. */
class StateLambda(@JvmField val text: MutableState<Any?>, @JvmField val kind: Byte) : OneArgumentFunction {
    override fun a(argument: Any?): Any? {
        text.value = argument
        return Unit
    }
}

/** Kinds 0 (done on the keyboard) and 1 (Save): hands the typed text to the prompt. */
class PromptLambda(@JvmField val viewModel: MainViewModel, @JvmField val prompt: TextPrompt, @JvmField val text: MutableState<Any?>, @JvmField val kind: Byte) :
    ClickAction {
    override fun invoke(): Any {
        prompt.onSave(text.value as String)
        return Unit
    }
}

/**
 * Kind 6: goal alerts on or off (first the PrismPreferences, second the alerts state). Kinds 0 and 1
 * are a playlist page's rows (first the MainViewModel, second the Playlist): 0 opens the playlist's
 * channel groups panel, 1 asks for its new link or login and imports it again. Kind 5 (first the
 * MainViewModel) is the channel browser's lock row, drawn as a list item: on, locked channels play
 * without the PIN until Prism closes; pressing it switches it, asking for the PIN to switch it on.
 */
class ToggleLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : ClickAction, ContentBlock {
    constructor(first: Any?, kind: Byte) : this(first, null, kind)

    override fun invoke(): Any {
        when (kind.toInt()) {
            0 -> (first as MainViewModel).pendingDialogs.add(SourcePanelArgs(second as Playlist))
            1 -> editLinkOrLogin(first as MainViewModel, second as Playlist)
            5 -> {
                val viewModel = first as MainViewModel
                if (viewModel.pinVerified.value) {
                    viewModel.pinVerified.value = false
                } else {
                    viewModel.guardWithPin(true) {
                        if (viewModel.getLastDialog() is Dialog) viewModel.dismissDialog()
                        viewModel.pinVerified.value = true
                        Unit
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val enabled = second as MutableState<Any?>
                val value = enabled.value != true
                enabled.value = value
                (first as PrismPreferences).setGoalAlerts(value)
            }
        }
        return Unit
    }

    /** Kind 5's row: the lock icon, its title and summary, and a switch showing whether locked channels are open. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute(flags and 1, (flags and 0x11) != 0x10)) {
            val unlocked = (first as MainViewModel).pinVerified.value
            PlaylistSettings.SettingsRow(IconCatalog.renameIcon.value, "Unlock channels", "Locked channels play without the PIN until Prism closes", null, null,
                unlocked, false, false, this, c, 432, 216)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}

/**
 * The prompt of a playlist's "Edit link or login" row: it starts with the playlist's link, or its
 * "server username password"; a link or login saved there replaces the playlist's source, which is
 * then imported again. Other text is refused with a notice, as is a save while an import runs.
 */
fun editLinkOrLogin(viewModel: MainViewModel, playlist: Playlist) {
    val current = if (playlist.kind == PlaylistKind.XTREAM) "${playlist.source} ${playlist.username ?: ""} ${playlist.password ?: ""}" else playlist.source
    viewModel.pendingDialogs.add(TextPrompt("Edit link or login", "Link, or server username password", false, current) { text ->
        viewModel.dismissDialog()
        val importer = viewModel.app.repository()
        val edited = when (val link = RemoteServer.parseBulk(text, null).firstOrNull()?.entry) {
            is XtreamPlaylist -> playlist.copy(kind = PlaylistKind.XTREAM, source = link.server, username = link.username, password = link.password)
            is M3uPlaylist -> playlist.copy(kind = PlaylistKind.M3U, source = link.url, username = null, password = null)
            null -> null
        }
        when {
            edited == null -> viewModel.postMessage("Not a link or a login.")
            importer.isImporting() -> viewModel.postMessage("Prism is already adding a playlist. Wait for it to finish.")
            else -> {
                val database = viewModel.app.database()
                viewModel.scope.launch {
                    database.runInBackground {
                        database.openDatabase().execSQL("UPDATE playlist SET kind=?, source=?, username=?, password=? WHERE id=?",
                            arrayOf(if (edited.kind.codeBit) 1 else 0, edited.source, edited.username, edited.password, edited.id))
                    }
                    database.notifyChanged()
                    importer.importFromRequest(edited)
                }
            }
        }
    })
}

/** Kind 28: Followed Teams, the sports settings section with the team picker over it. */
class NavigationLambda(@JvmField val viewModel: MainViewModel, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.dismissDialog()
        viewModel.settingsSection.value = SettingsSection.SPORTS.ordinal
        viewModel.pendingDialogs.add(FollowTeams(viewModel.app.scores()))
        return Unit
    }
}

object Inputs {
    /**
     * A one-line text field: a card showing the text, or placeholder while it is empty, whose typed
     * text replaces the value through onValueChange; pressing it submits. Its editing (TextFieldEditor)
     * is remembered: typing goes through its legacy input node, select all (Ctrl+A), copy, cut and
     * paste (the keys, or Ctrl with C, X and V) through the selection state and the clipboard.
     */
    @JvmStatic
    fun textField(value: String, onValueChange: OneArgumentFunction, modifier: Modifier2?, placeholder: String, singleLine: Boolean, onSubmit: ClickAction,
        composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(FIELD_KEY)
        var stored = composer.rememberedValue()
        if (stored === EmptyMarkers.EMPTY) {
            stored = TextFieldEditor(value, composer.root.owner!!.context, null, onValueChange)
            composer.updateRememberedValue(stored)
        }
        val editor = stored as TextFieldEditor
        editor.onValueChange = onValueChange
        editor.sync(value)
        val base = (modifier ?: EmptyModifier.INSTANCE).then(editor.inputElement()).then(TextInputElement { typed -> editor.type(typed) })
            .then(KeyHandlerElement { event -> editor.onKey(event) })
        UiComponents.selectableCard(if (value.isEmpty()) placeholder else value, onSubmit, base, null, false, false, composer, 0, 48)
        composer.endGroup(false)
    }

    private const val FIELD_KEY = 0x7e1d

    /** A setting that is on or off, with its summary under it; pressing it flips it. */
    @JvmStatic
    fun switchRow(title: String, summary: String?, checked: Boolean, onToggle: ClickAction, modifier: Modifier2?, composer: Composer, changed: Int) =
        md3.t(title, summary, checked, onToggle, modifier, composer, changed)
}
