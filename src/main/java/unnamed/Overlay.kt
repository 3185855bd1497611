/*
 * What MainViewModel.pendingDialogs stacks over the current screen: a live item waiting to be
 * played (Trigger), an action waiting behind a PIN prompt (Dialog), or the items to watch side by
 * side (Multiview).
 */
package unnamed

abstract class Overlay

/** An item to play from a page at index; startedAtMs is when it was queued, 0 when not set. */
class Trigger(
    @JvmField val state: PagedList?,
    @JvmField val index: Int,
    @JvmField val item: MediaItem,
    @JvmField val startedAtMs: Long = 0,
) : Overlay() {
    /** A live channel: no position is reported for it, as it has no end to resume from. */
    @JvmField val disabled = item.kind == ItemType.LIVE
    /** Queued with a start time (enqueueItem): when its stream ends, its overlay closes. */
    @JvmField val active = startedAtMs != 0L
}

/** CollectTask kind 3's name for an item to play from a page at an index. */
typealias PlaybackEntry = Trigger

/** The queue CollectTask kind 3 adds a catch-up entry to: adding an entry plays it, as choosing an item does. */
class PlaybackQueue(private val viewModel: MainViewModel) {
    fun add(entry: Trigger) = viewModel.startPlayback(entry)
}

/**
 * Runs action once the PIN prompt is passed; isSetup (no PIN is set yet) asks for a new PIN twice
 * and saves it instead.
 */
class Dialog(@JvmField val action: () -> Unit, @JvmField val message: String, @JvmField val isSetup: Boolean) : Overlay()

/** The multiview screen over the items picked for it, as they were when it was asked for. */
class Multiview(@JvmField val items: List<*>) : Overlay()

/**
 * The options of one item (ActionMenuContent kind 0): inHistory offers its removal from the
 * history row it was opened from; groupId and groupName the user group it was opened in, if any.
 */
class GroupInfo(@JvmField val item: MediaItem, @JvmField val inHistory: Boolean, @JvmField val groupId: Long?, @JvmField val groupName: String?) :
    Overlay()

/** The group picker for adding item to a user group (DialogContentLambda kind 1). */
class FileState(@JvmField val item: MediaItem) : Overlay()

/** A text prompt with Save and Cancel; onSave gets the text typed, which starts as initial. */
class TextPrompt(@JvmField val title: String, @JvmField val hint: String, @JvmField val multiline: Boolean, @JvmField val initial: String,
    @JvmField val onSave: (String) -> Unit) : Overlay()

/** The remove-ads purchase dialog (SharedHelpers.showBillingSection). */
object RemoveAds : Overlay()

/** "Who's watching?": the profiles to switch to, add or delete (SettingsPanelLambda kind 3). */
object ProfilePicker : Overlay()

/** "Forgot Your PIN?": keep everything, or press twice to reset the app (SettingsPanelLambda kind 4). */
object ForgotPin : Overlay()

/** The team picker "Teams you follow" opens from the sports settings (TwoArgAction kind 12), following teams in scores. */
class FollowTeams(@JvmField val scores: ScoreboardRepository) : Overlay()

/** A film or series card chosen (ActionTask): its dialog over the page it was chosen from at index. */
class OpenItemEvent(@JvmField val item: MediaItem, @JvmField val page: PagedList?, @JvmField val index: Int) : Overlay()

/** The update panel (SetupStepContent kind 2), opened as a check for updates starts (MultiTask kind 20). */
object CheckingDialog : Overlay()

/** A notice queued once an import is done (MultiTask kind 15); kind says which. */
class NoticeDialog(@JvmField val kind: Int) : Overlay()

/** The settings page of one playlist (PlaylistSettings.PlaylistSettingsScreen), as the playlist was when it was opened. */
class PlaylistSettingsRequest(@JvmField val playlist: Playlist) : Overlay()

/**
 * The side panel of one playlist's channel groups (PlaylistSettings.SourceSettingsPanel, its content
 * SetupStepContent kind 0): a the playlist.
 */
class SourcePanelArgs(@JvmField val a: Playlist) : Overlay()

/** "Restore from a Backup": the backups on this TV, newest first, to restore one (SettingsSections.backupSection). */
object RestoreBackup : Overlay()

/** The name prompt for a new user group that item is to join (CapturedAction kind 20); group and name are what is typed so far. */
class DialogEntry(@JvmField val group: Any?, @JvmField val name: String, @JvmField val item: Any?) : Overlay()

/** What asked for a dialog: the value the dialog is about (CapturedAction kind 20). */
class InputRequest(@JvmField val value: Any?)

/** An entry kept under its key in a state map, toggled in and out of it (CapturedAction kind 19). */
class KeyedEntry(@JvmField val key: String?)
