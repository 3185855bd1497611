/*
 * The pieces of a playlist's settings page (PlaylistSettings): the click actions of its rows
 * (PlaylistEditAction, PrefToggleAction, PlaylistLambda), the coroutine that saves the playlist row
 * (RefreshCoroutine), the producer of the playlist's channel groups (ProduceStateLambda) and the
 * side sheet the source panel is shown in (Sheets). Settings are saved in the preferences under
 * PlaylistPrefs' keys, the playlist row in the database.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Kind 0 renames the playlist, kind 1 sets its TV guide link and kind 2 its user agent: each asks for
 * the text in a prompt that starts with the current value, and what is saved goes to
 * SearchQueryHandler (modes 0, 2 and 1), which writes the playlist row.
 */
class PlaylistEditAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val playlist: Playlist,
    @JvmField val app: AppContainer,
    @JvmField val autoRefreshHours: MutableIntHolder,
    @JvmField val database: PageDatabase,
    @JvmField val playlistId: Long,
    @JvmField val kind: Byte,
) : ClickAction {
    /** Kind 1: the TV guide link. */
    constructor(viewModel: MainViewModel, playlist: Playlist, app: AppContainer, database: PageDatabase, playlistId: Long,
        autoRefreshHours: MutableIntHolder) : this(viewModel, playlist, app, autoRefreshHours, database, playlistId, 1.toByte())

    override fun invoke(): Any {
        val prompt = when (kind.toInt()) {
            0 -> TextPrompt("Rename", "Name", false, playlist.name,
                save(SearchQueryHandler(playlist, app, autoRefreshHours, database, playlistId, 0.toByte())))
            2 -> TextPrompt("User agent", "Default (Prism)", false, playlist.userAgent.orEmpty(),
                save(SearchQueryHandler(playlist, app, autoRefreshHours, database, playlistId, 1.toByte())))
            else -> TextPrompt("TV guide source", "Guide link (XMLTV)", false, playlist.epgUrl.orEmpty(),
                save(SearchQueryHandler(app, database, playlistId, playlist, autoRefreshHours)))
        }
        viewModel.pendingDialogs.add(prompt)
        return Unit
    }

    /** Closes the prompt and hands the text typed to handler. */
    private fun save(handler: SearchQueryHandler): (String) -> Unit = { text ->
        viewModel.dismissDialog()
        handler.invoke(text)
    }
}

/**
 * Kind 5 turns catch-up on or off (state the switch's MutableState); kind 4 moves the guide time
 * offset to the next of PlaylistSettings.offsetChoices (state its MutableIntHolder). Either is saved
 * for the playlist at once.
 */
class PrefToggleAction(@JvmField val prefs: PlaylistPrefs, @JvmField val playlistId: Long, @JvmField val state: Any, @JvmField val kind: Byte) :
    ClickAction {
    override fun invoke(): Any {
        if (kind.toInt() == 4) {
            val offset = state as MutableIntHolder
            val choices = PlaylistSettings.offsetChoices
            // A value not among the choices gives index -1, so it moves to the first choice.
            offset.value = (choices[(choices.indexOf(offset.value) + 1) % choices.size] as Number).toInt()
            prefs.prefs.putInt("pl.$playlistId.guideOffset", offset.value)
        } else {
            @Suppress("UNCHECKED_CAST")
            val enabled = state as MutableState<Any?>
            val value = enabled.value != true
            enabled.value = value
            prefs.prefs.putBoolean("pl.$playlistId.catchup", value)
        }
        return Unit
    }
}

/**
 * Kind 0, "Use as backup": turns the playlist's backup flag on or off and saves it. Kind 1, "Remove
 * playlist": the first press only arms it (the row then asks to press again); the second closes the
 * page and removes the playlist with its groups, items and their series' episodes.
 */
class PlaylistLambda private constructor(
    @JvmField val viewModel: MainViewModel,
    @JvmField val app: AppContainer?,
    @JvmField val prefs: PlaylistPrefs?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val database: PageDatabase,
    @JvmField val playlistId: Long,
    @JvmField val kind: Byte,
) : ClickAction {
    /** Kind 0: backup is the switch's state. */
    constructor(prefs: PlaylistPrefs, playlistId: Long, database: PageDatabase, viewModel: MainViewModel, backup: MutableState<Any?>) :
        this(viewModel, null, prefs, backup, database, playlistId, 0.toByte())

    /** Kind 1: armed says the first press was made. */
    constructor(viewModel: MainViewModel, app: AppContainer, armed: MutableState<Any?>, database: PageDatabase, playlistId: Long) :
        this(viewModel, app, null, armed, database, playlistId, 1.toByte())

    override fun invoke(): Any {
        if (kind.toInt() == 0) {
            val value = state.value != true
            state.value = value
            prefs!!.prefs.putBoolean("pl.$playlistId.backup", value)
            return Unit
        }
        if (state.value != true) {
            state.value = true
            return Unit
        }
        state.value = false
        viewModel.dismissDialog()
        app!!.repository().delete(playlistId)
        return Unit
    }
}

/**
 * Saves a playlist's name, guide link, user agent and start-up refresh flag in its row
 * (PlaylistUpdateAction, on the database's thread); the playlists are then loaded again.
 */
class RefreshCoroutine(
    private val database: PageDatabase,
    private val playlistId: Long,
    private val name: String,
    private val guideUrl: String?,
    private val userAgent: String?,
    private val refreshOnLaunch: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        database.runInDb { PlaylistUpdateAction(database, playlistId, name, guideUrl, userAgent, refreshOnLaunch).invoke() }
        return Unit
    }
}

/** Produces a playlist's live channel groups, each as a Pair2 of its GroupEntry and whether it shows in Live TV. */
class ProduceStateLambda(private val database: PageDatabase, private val playlistId: Long, completion: Continuation<*>?) : SuspendBlock {

    private suspend fun produce(scope: ProduceStateScope) {
        scope.value = database.runInDb { liveGroups(database, playlistId).map { Pair2(it.first, it.second) } }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { produce(scope as ProduceStateScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        /** The live groups of a playlist in their order, each with whether it shows (is not hidden). */
        @JvmStatic
        fun liveGroups(database: PageDatabase, playlistId: Long): List<Pair<GroupEntry, Boolean>> =
            database.openDatabase().rawQuery("SELECT id,name,item_count,hidden FROM grp WHERE playlist_id=? AND kind=? ORDER BY position",
                arrayOf(playlistId.toString(), ItemType.LIVE.code.toString())).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val group = GroupEntry(cursor.getLong(0))
                        group.title = cursor.getString(1)
                        group.itemCount = cursor.getInt(2)
                        add(group to (cursor.getInt(3) == 0))
                    }
                }
            }
    }
}

/** The app's side sheet: a panel of the given width down the screen's end edge, its content in a scrolling column (modal: focus stays in it). */
object Sheets {
    @JvmStatic
    fun sideSheet(width: Float, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(SHEET_KEY)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(TOP_END, false), SizeModifiers.FILL)
        Nodes.startLayout(composer, Layouts.columnPolicy(Arrangement(10f, null), Alignments.Start, composer, 0),
            SizeModifiers.withFillHeight(SizeModifiers.withWidth(EmptyModifier.INSTANCE, width), 1f).then(ModalElement).then(BackgroundElement(PANEL_COLOR, null, null))
                .then(ScrollElement(true)).then(PaddingElement(24f, 20f, 24f, 20f)))
        content.invoke(ColumnScopeImpl, composer, 6)
        composer.endGroup(true)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val SHEET_KEY = 0x5e5
    private const val PANEL_COLOR = 0xFF1C1F26L shl 32
    private val TOP_END = Alignment(1f, -1f)
}
