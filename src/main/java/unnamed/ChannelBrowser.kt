/*
 * The pieces of the channel browser list (HomeScreenBuilder kind 6) and of the keyed lazy lists
 * (kinds 4, 6 and 8): the refresh row (RefreshLambda, whose kind 14 is also a playlist page's
 * "Refresh now"), the search row (SearchLambda, with the ChannelSearch it keeps), one row a channel
 * (RowLambda), and the index -> key and index -> content type functions the lists hand their items
 * (ItemKeys over an item -> key function such as ItemKeyFn, and ContentTypes).
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

/**
 * Kind 14: a playlist page's "Refresh now" (first the AppContainer, second the Playlist, third the
 * MainViewModel) imports the playlist again, or says an import already runs. The three-argument
 * form (kind 0: first the MainViewModel, second the PrismPreferences, third the status state) is
 * the channel browser's refresh row: pressing it imports every playlist again, and its status state
 * holds the line shown under its title while that runs (null: when they were last updated).
 */
class RefreshLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Byte) : ClickAction,
    ContentBlock {
    constructor(viewModel: Any?, preferences: Any?, status: Any?) : this(viewModel, preferences, status, 0.toByte())

    override fun invoke(): Any {
        if (kind.toInt() == 14) {
            val importer = (first as AppContainer).repository()
            if (importer.isImporting()) (third as MainViewModel).postMessage(BUSY) else importer.importFromRequest(second as Playlist)
            return Unit
        }
        val viewModel = first as MainViewModel
        @Suppress("UNCHECKED_CAST") val status = third as MutableState<Any?>
        val importer = viewModel.app.repository()
        val playlists = viewModel.playlists().filterIsInstance<Playlist>()
        when {
            importer.isImporting() -> status.value = BUSY
            playlists.isNotEmpty() -> {
                importer.refresh("${playlists.size} playlists", playlists)
                status.value = "Refreshing ${playlists.size} playlists\u2026"
                val job = importer.importJob
                viewModel.scope.launch {
                    job?.join()
                    status.value = null
                }
            }
        }
        return Unit
    }

    /** The refresh row: the refresh icon, "Refresh channels", and the status line or when the playlists were last updated and auto refreshed. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute(flags and 1, (flags and 0x11) != 0x10)) {
            val viewModel = first as MainViewModel
            val playlists = viewModel.playlists().filterIsInstance<Playlist>()
            val playlistPrefs = PlaylistPrefs(second as PrismPreferences)
            // The shortest auto refresh interval any playlist has, as the playlist page sets it.
            val every = playlists.map { playlistPrefs.getRefreshHours(it.id) }.filter { it > 0 }.minOrNull()
            val summary = "Updated " + updatedAgo(playlists.maxOfOrNull { it.updatedAt } ?: 0L) + if (every != null) " \u00b7 every $every h" else ""
            @Suppress("UNCHECKED_CAST") val status = (third as MutableState<Any?>).value as String?
            PlaylistSettings.SettingsRow(IconCatalog.f(), "Refresh channels", status ?: summary, null, null, null, false, false, this, c, 432, 248)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    private companion object {
        const val BUSY = "Prism is already adding a playlist. Wait for it to finish."

        /** As the playlist page words it: never, just now, 45 min ago, 2 h ago, 3 days ago. */
        fun updatedAgo(updatedAt: Long): String {
            if (updatedAt <= 0L) return "never"
            val minutes = (System.currentTimeMillis() - updatedAt) / 60000L
            return if (minutes < 1L) "just now" else if (minutes < 60L) "$minutes min ago" else if (minutes < 2880L) "${minutes / 60L} h ago"
            else "${minutes / 1440L} days ago"
        }
    }
}

/**
 * Kind 0: the channel browser's search row, a text field over the list state the browser's rows
 * are drawn from. What is typed filters that list to the channels whose name holds it, ignoring
 * case and the spaces around it; emptied, the list is whole again.
 */
class SearchLambda(@JvmField val items: MutableState<Any?>, @JvmField val kind: Byte) : ContentBlock {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        var stored = c.rememberedValue()
        if (stored === EmptyMarkers.EMPTY) {
            stored = ChannelSearch(items)
            c.updateRememberedValue(stored)
        }
        val search = stored as ChannelSearch
        // A list the browser puts in the state afterwards is filtered by the text already typed.
        Effects.launchedBody(c, items.value) { search.listChanged() }
        Inputs.textField(search.query.value, search, null, "Search channels", true, search, c, 0, 0)
        return Unit
    }
}

/**
 * What the search row keeps: the text typed, the whole list (as the browser last put it in the
 * state) and the list it shows in its place. Typing (a) filters, and so does pressing the field.
 */
class ChannelSearch(@JvmField val items: MutableState<Any?>) : OneArgumentFunction, ClickAction {
    @JvmField val query = mutableStateOf("")
    private var all: List<*> = emptyList<Any?>()
    private var shown: Any? = null

    override fun a(argument: Any?): Any? {
        query.value = argument as String
        filter()
        return Unit
    }

    override fun invoke(): Any {
        filter()
        return Unit
    }

    /** Filters a list the browser has put in the state since the last filtering. */
    fun listChanged() {
        if (items.value !== shown) filter()
    }

    private fun filter() {
        val current = items.value as List<*>
        if (current !== shown) all = current
        val text = query.value.trim()
        val next = if (text.isEmpty()) all else all.filter { (it as MediaItem).name.contains(text, ignoreCase = true) }
        shown = next
        items.value = next
    }
}

/**
 * Kind 0: one channel of the browser's list, at the index the list hands it: a card showing the
 * channel's name; choosing it plays the channel, behind the PIN when it is locked, and holding it
 * opens the channel's options (MultiTask kind 9; the browser shows no user group).
 */
class RowLambda(@JvmField val items: List<*>, @JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val kind: Byte) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int] as MediaItem
        UiComponents.messageCard(item.name, false, ClickAction { viewModel.open(item, null, 0); Unit }, null, MultiTask(item, viewModel, null, 9.toByte()),
            composer as Composer, 0, 8)
        return Unit
    }
}

/** A keyed list's key of the item at an index: key applied to items[index]. Kinds 18, 24 and 29 are the same. */
class ItemKeys(@JvmField val key: (Any?) -> Any?, @JvmField val items: List<*>, @JvmField val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? = key(items[value as Int])
}

/** A keyed list's content type of the item at an index: none, as lists whose items are all drawn alike give. Kinds 8, 14 and 17 are the same. */
class ContentTypes(@JvmField val items: List<*>, @JvmField val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? = null
}

/** An item's key in a list: kind 15 a channel's id (the browser), kind 20 a team's league and id (the team picker). */
class ItemKeyFn(@JvmField val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? =
        if (kind.toInt() == 20) (value as FollowedTeam).let { it.league + "/" + it.id } else (value as MediaItem).id
}
