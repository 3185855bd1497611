/*
 * The background work MainViewModel launches on its scope: loading a page of a list, playing an
 * item and marking it watched, each against the database for the active profile.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.nocturnal.prismtv.R
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Where the fallback reads its texts from. */
typealias StringSource = Context

/** What the fallback hands a backup source to play. */
typealias Notifier = Runner

/** The settings the fallback plays a backup source under. */
typealias SettingsState = PrismPreferences

object CoroutineLauncher {
    /** How many items one page of a list holds. */
    const val PAGE_SIZE = 50

    /** Launches a suspending block (a compiled suspend lambda) in scope; flags as kotlinx's launch$default takes them. */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, flags: Int): kotlinx.coroutines.Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit)
    }

    /** Launches a PlayerModeCoroutine's run in scope (ClipboardActionHandler's clipboard actions on a text field). */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: PlayerModeCoroutine, flags: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext) { block.run() }

    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()

    /** Kotlin's listOf of one element, under the name MultiTask calls it by. */
    @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    /** kotlinx's launch$default under the short name RippleIndicationNode calls (ag1.b0). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun b0(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Function2<*, *, *>, defaults: Int): kotlinx.coroutines.Job =
        ag1.b0(scope, context, block as Function2<Any?, Any?, Any?>, defaults)

    /** TaskDispatcher kind 1: the drawable whose resource id is the entry's key, when its block is enabled. */
    @JvmStatic
    fun load(entry: ResourceEntry, resources: android.content.res.Resources, enabled: Boolean): Any? =
        if (enabled) resources.getDrawable(entry.key as Int, null) else null

    /** Loads page index of the list and, when it holds items, makes it the current page. */
    suspend fun fetchPageInternal(viewModel: MainViewModel, item: MediaItem, state: PagedList, index: Int) {
        if (viewModel.app.database().fetchPage(state, index * PAGE_SIZE, PAGE_SIZE).isNotEmpty()) viewModel.page.value = index
    }

    /** Loads page index of the list ahead of time, leaving the current page as it is. */
    suspend fun prefetchPageInternal(viewModel: MainViewModel, item: MediaItem, state: PagedList, index: Int) {
        viewModel.app.database().fetchPage(state, index * PAGE_SIZE, PAGE_SIZE)
    }

    /** Puts the item at the top of the profile's history and hands it to playback. */
    suspend fun playInternal(viewModel: MainViewModel, state: PagedList?, index: Int, item: MediaItem) {
        val database = viewModel.app.database()
        database.runInBackground {
            val row = ContentValues().apply {
                put("profile_id", database.revision); put("url", item.url ?: ""); put("kind", item.kind.code)
                put("playlist_id", item.playlistId); put("name", item.name); put("image", item.image)
                put("caption", item.caption); put("updated_at", System.currentTimeMillis())
            }
            val updated = database.openDatabase().update("history", row, "profile_id=? AND kind=? AND url=?",
                arrayOf(database.revision.toString(), item.kind.code.toString(), item.url ?: ""))
            if (updated == 0) database.openDatabase().insertWithOnConflict("history", null, row, SQLiteDatabase.CONFLICT_IGNORE)
        }
        viewModel.setPendingPlayback(Trigger(state, index, item))
    }

    /** The error a stream shows when no backup source is left to switch to. */
    fun buildStatus(context: StringSource): String = context.getString(R.string.stream_failed)

    /**
     * Plays the backup source url of playlist playlistId in place of the stream that stopped: the
     * error clears, the source becomes the current id and the stream starts from its beginning.
     */
    fun launchLoad(notifier: Notifier, errorState: MutableState<String?>, progressState: MutableLongState, pageState: MutableState<String?>,
        settings: SettingsState, viewModel: MainViewModel, url: String, playlistId: Long) {
        errorState.value = null
        progressState.longValue = StreamPlayer.TIME_UNSET
        pageState.value = url
        notifier.play(0L, url, notifier.currentTag)
    }

    /** Marks the item watched to the end in the profile's history. */
    suspend fun markWatchedInternal(viewModel: MainViewModel, item: MediaItem) {
        val database = viewModel.app.database()
        database.runInBackground {
            database.openDatabase().execSQL(
                "UPDATE history SET position_ms=duration_ms, updated_at=? WHERE profile_id=? AND kind=? AND url=?",
                arrayOf(System.currentTimeMillis(), database.revision, item.kind.code, item.url ?: "")
            )
        }
    }
}
