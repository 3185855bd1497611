/*
 * The click actions and widgets of the settings panels (SettingsPanelLambda): the group menu
 * (GroupMenuLambda), the profiles (ProfileLambda, ProfileCreateLambda, ProfileDeleteLambda), the
 * PIN reset (ResetLambda), the text prompt (StateLambda, PromptLambda), the sports panel
 * (ToggleLambda, NavigationLambda), and Inputs' text field and switch row.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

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
        val kids = kind.toInt() == 1
        viewModel.pendingDialogs.add(TextPrompt(if (kids) "New Kids Profile" else "New Profile", "Name", false, "") { name ->
            viewModel.dismissDialog()
            if (name.isNotBlank()) viewModel.scope.launch {
                database.runInBackground {
                    val values = ContentValues(3)
                    values.put("name", name.trim())
                    values.put("kids", if (kids) 1 else 0)
                    values.put("color", viewModel.getProfiles().size)
                    database.openDatabase().insert("profile", null, values)
                }
                viewModel.refreshCatalog()
            }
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
class StateLambda(@JvmField val text: MutableState<Any?>, @JvmField val kind: Byte) : mn0 {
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

/** Kind 6: goal alerts on or off. */
class ToggleLambda(@JvmField val settings: PrismPreferences, @JvmField val enabled: MutableState<Any?>, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        val value = enabled.value != true
        enabled.value = value
        settings.setGoalAlerts(value)
        return Unit
    }
}

/** Kind 28: Followed Teams, the sports settings section. */
class NavigationLambda(@JvmField val viewModel: MainViewModel, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.dismissDialog()
        viewModel.settingsSection.value = SettingsSection.SPORTS.ordinal
        return Unit
    }
}

object Inputs {
    /**
     * A one-line text field: a card showing the text, or placeholder while it is empty, whose typed
     * text replaces the value through onValueChange; pressing it submits.
     */
    @JvmStatic
    fun textField(value: String, onValueChange: mn0, modifier: Modifier2?, placeholder: String, singleLine: Boolean, onSubmit: ClickAction,
        composer: Composer, changed: Int, defaults: Int) {
        val base = (modifier ?: EmptyModifier.INSTANCE).then(TextInputElement { typed -> onValueChange.a(typed) })
        UiComponents.selectableCard(if (value.isEmpty()) placeholder else value, onSubmit, base, null, false, false, composer, 0, 48)
    }

    /** A setting that is on or off, with its summary under it; pressing it flips it. */
    @JvmStatic
    fun switchRow(title: String, summary: String?, checked: Boolean, onToggle: ClickAction, modifier: Modifier2?, composer: Composer, changed: Int) =
        md3.t(title, summary, checked, onToggle, modifier, composer, changed)
}
