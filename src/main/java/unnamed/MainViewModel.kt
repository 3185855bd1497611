/*
 * Holds the main screen's Compose state and turns user actions into state changes. Reads go
 * through the getters, and most actions take one of three paths: they change state directly, push
 * an overlay onto pendingDialogs, or launch a coroutine on scope that calls into
 * CoroutineLauncher. refreshCatalog fills the profiles, the recent items and the pinned keys, and
 * sets loaded last, so isPinned and findActiveProfile give real answers only after it has run. The
 * playlists are loaded at the start and again after each change to the database.
 */
package unnamed

import android.app.Activity
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Screen state and user actions, backed by the data layer of [AppContainer].
 */
class MainViewModel(@JvmField val app: AppContainer, @JvmField val scope: CoroutineScope) {

    val currentScreen = mutableStateOf(Screen.HOME)
    /** The screen shown, as CoroutineTask kind 1 switches it (the same state as currentScreen). */
    @JvmField val mode = currentScreen
    /**
     * Used as a stack: getLastDialog reads the last entry and dismissDialog removes it, so the
     * newest overlay is on top.
     */
    @JvmField val pendingDialogs = mutableStateListOf<Overlay>()

    private val recentItems = mutableStateOf<List<Any>>(emptyList())
    /**
     * Only refreshCatalog fills this, so until it has run isPinned returns false for every item.
     */
    private val pinnedIds = mutableStateOf<Set<String>>(emptySet())
    private val loaded = mutableStateOf(false)
    private val profiles = mutableStateOf<List<Profile>>(emptyList())
    @JvmField val recentlyViewed = mutableStateListOf<MediaItem>()
    val pinVerified = mutableStateOf(false)
    @JvmField val activeUser = mutableStateOf<ActiveUser?>(null)
    val pendingPlayback = mutableStateOf<Trigger?>(null)
    /** The playback screen over the item being played, or null. */
    val playback = mutableStateOf<PlaybackScreen?>(null)
    /** The activity whose display mode the player switches. */
    @JvmField var activity: Activity? = null
    /**
     * Assigned in init because its starting value comes from saved preferences and a system
     * setting.
     */
    private val accessibility: MutableState<Accessibility>
    val largerText: MutableState<Boolean>
    val searchQuery = mutableStateOf<String?>(null)
    val lastWatched = mutableStateOf<Int?>(null)
    val page = mutableStateOf(0)
    /** The channels the guide screen shows. */
    val guide = mutableStateOf<GuideKey?>(null)
    /** The latest notice to show over the screens, such as a guide reminder's. */
    val message = mutableStateOf<String?>(null)
    /** The settings section shown, by SettingsSection ordinal. */
    val settingsSection = mutableStateOf(0)
    /** The app's services as CollectTask's bodies reach them: the database, and which playlists play past programmes. */
    val services: AppContainer get() = app
    /** Where CollectTask kind 3 adds a past programme's catch-up entry: adding one plays it. */
    @JvmField val queue = PlaybackQueue(this)
    /** The playlists resultList holds, as state a screen reading playlists() recomposes on when they load again. */
    private val playlistsShown = mutableStateOf<List<*>>(emptyList<Any>())

    init {
        val boldSaved = app.prefs().prefs.getBoolean("a11y.bold", false)
        val motionSaved = app.prefs().prefs.getBoolean("a11y.motion", false)
        // Reduced motion is on if it was saved, or if the system animator duration scale is 0.
        // When that setting is missing it reads as 1f, so it counts as off.
        val reduceMotion = motionSaved || Settings.Global.getFloat(app.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
        accessibility = mutableStateOf(Accessibility(bold = boldSaved, motion = reduceMotion))
        largerText = mutableStateOf(app.prefs().prefs.getBoolean("a11y.larger", false))
        scope.launch { app.database().version.collect { app.resultList.value.submit(app.database().loadAll()) } }
        scope.launch { app.resultList.value.items.collect { playlistsShown.value = it } }
    }

    fun getAccessibility(): Accessibility = accessibility.value
    fun getActiveUser(): ActiveUser? = activeUser.value
    fun isLoaded(): Boolean = loaded.value
    fun getRecentItems(): List<Any> = recentItems.value
    /**
     * Matches against the database's stored activeUserId, not against the activeUser state.
     */
    fun findActiveProfile(): Profile? = getProfiles().find { it.id == app.database().revision }
    fun getProfiles(): List<Profile> = profiles.value
    /** The profiles, as ChannelSyncCoroutine counts them for a new profile's colour index. */
    val items: List<Profile> get() = getProfiles()
    fun getLastDialog(): Overlay? = pendingDialogs.lastOrNull()
    /** The newest overlay, and closing it, under the names CoroutineTask kind 1 calls. */
    fun currentScreen(): Overlay? = getLastDialog()
    fun closeScreen() = dismissDialog()
    fun playlists(): List<*> = playlistsShown.value
    fun isPinned(item: MediaItem): Boolean {
        val key = item.url
        // An item with a null key is never reported as pinned.
        return key != null && key in pinnedIds.value
    }

    fun fetchPage(item: MediaItem, state: PagedList, index: Int) { scope.launch { CoroutineLauncher.fetchPageInternal(this@MainViewModel, item, state, index) } }
    fun prefetchPage(item: MediaItem, state: PagedList, index: Int) { scope.launch { CoroutineLauncher.prefetchPageInternal(this@MainViewModel, item, state, index) } }

    fun enqueueItem(item: MediaItem, timeout: Long) { pendingDialogs.add(Trigger(null, 0, item = item, startedAtMs = timeout)) }
    fun playItem(item: MediaItem, state: PagedList?, index: Int) {
        // A live item is not played through playInternal: it queues a Trigger overlay that carries
        // the state and index, with the player under it. Every other type launches playInternal.
        if (item.kind == ItemType.LIVE) { startPlayback(Trigger(state, index, item = item)) } else scope.launch { CoroutineLauncher.playInternal(this@MainViewModel, state, index, item) }
    }
    /**
     * The check avoids calling removeAt on an empty list, which would throw.
     */
    fun dismissDialog() {
        if (pendingDialogs.isNotEmpty()) {
            // Closing the playback overlay leaves playback.
            if (pendingDialogs.removeAt(pendingDialogs.size - 1) === playback.value?.trigger) closePlayback()
        }
    }

    /** Loads the profiles, the recent items and the keys of the favourite live and movie items. */
    suspend fun refreshCatalog() {
        val source = app.database()
        profiles.value = source.findAllProfiles()
        // Fall back to the first profile when the stored one no longer exists.
        if (getProfiles().none { it.id == source.revision }) {
            switchProfile(getProfiles().first())
        }
        recentItems.value = source.fetchRecent()
        // The keys from the live page and the movie page are merged into one set, and items
        // without a key are dropped.
        val liveIds = source.fetchPage(FavoriteSource(ItemType.LIVE), 0, 500).mapNotNull { it.url }.toSet()
        val movieIds = source.fetchPage(FavoriteSource(ItemType.MOVIE), 0, 500).mapNotNull { it.url }.toSet()
        pinnedIds.value = liveIds + movieIds
        // Set last, so isLoaded turns true only once the profiles, the recent items and the pinned
        // keys are all in place.
        loaded.value = true
    }

    /** refreshCatalog, for a caller that hands over its continuation (ChannelSyncCoroutine). */
    fun refresh(continuation: Continuation<Any?>): Any? = ::refreshCatalog.startCoroutineUninterceptedOrReturn(continuation)

    fun checkPinOrRun(action: ClickAction) {
        if (!app.prefs().hasPin()) {
            // Even with no PIN set, the action goes through a dialog with an empty message and a
            // true flag instead of running at once.
            pendingDialogs.add(Dialog({ action.invoke() }, "", true)); return
        }
        // Once the PIN has been verified, the action runs directly with no dialog.
        if (pinVerified.value) { action.invoke(); return }
        pendingDialogs.add(Dialog({ action.invoke() }, "Enter the PIN", false))
    }

    /** A series opens its page (RootScreen shows the top series Trigger) instead of the player. */
    fun setPendingPlayback(trigger: Trigger) {
        pendingPlayback.value = trigger
        if (trigger.item.kind == ItemType.SERIES) pendingDialogs.add(trigger) else startPlayback(trigger)
    }

    /** The dialog stack as the phone remote's play asks for it: the top entry, removing it, and the playback shown (none: it stops). */
    fun peek(): Overlay? = getLastDialog()
    fun pop() = dismissDialog()
    fun setCurrent(trigger: Trigger?) {
        if (trigger != null) { setPendingPlayback(trigger); return }
        pendingPlayback.value = null
        closePlayback()
    }

    /** Plays item at position of list, behind the PIN when it is locked. */
    fun open(item: MediaItem, list: PagedList?, position: Int) {
        guardWithPin(item.locked) {
            if (getLastDialog() is Dialog) dismissDialog()
            playItem(item, list, position)
        }
    }

    /** Opens the playback screen over the trigger's item as the top overlay, closing the one before. */
    fun startPlayback(trigger: Trigger) {
        if (trigger !in pendingDialogs) pendingDialogs.add(trigger)
        val previous = playback.value
        val screen = PlaybackScreen(this, trigger, activity)
        playback.value = screen
        scope.launch { previous?.close(); screen.start() }
    }

    /** Leaves playback: the progress is saved and the player stops. */
    fun closePlayback() {
        val screen = playback.value ?: return
        playback.value = null
        scope.launch { screen.close() }
    }

    fun setSearchQuery(query: String?) { searchQuery.value = query }

    fun postMessage(text: String) { message.value = text }

    fun openGuide(key: GuideKey) {
        guide.value = key
        currentScreen.value = Screen.GUIDE
    }

    fun switchProfile(profile: Profile) {
        app.database().revision = profile.id
        app.database().activeCategory = profile.category
        app.prefs().prefs.edit().putLong("profile", profile.id).apply()
        // Clears the cached user, so it is resolved again for the new profile.
        activeUser.value = null
    }

    fun markWatched(item: MediaItem) { scope.launch { CoroutineLauncher.markWatchedInternal(this@MainViewModel, item) } }

    fun toggleRecent(item: MediaItem) {
        val list = recentlyViewed
        val had = list.indexOfFirst { it.url == item.url }
        // Toggle: if the item is already in the list, it is removed and nothing is added.
        if (had >= 0) { list.removeAt(had); return }
        val cap = if (app.config().settings.limitedMultiview) 2 else 4
        // Example: with limitedMultiview on, the cap is 2, so adding C to [A, B] evicts A and gives [B,
        // C]. With it off, the cap is 4.
        if (list.size >= cap) list.removeAt(0)
        list.add(item)
    }

    fun setAccessibility(value: Accessibility) {
        accessibility.value = value
        app.prefs().putBoolean("a11y.bold", value.bold)
        app.prefs().putBoolean("a11y.motion", value.motion)
    }

    fun guardWithPin(enabled: Boolean, action: ClickAction) {
        // Asks for the PIN only when the guard is enabled, the PIN is not yet verified and a PIN
        // exists. Unlike checkPinOrRun, having no PIN runs the action directly.
        if (enabled && !pinVerified.value && app.prefs().hasPin()) {
            pendingDialogs.add(Dialog({ action.invoke() }, "Enter the PIN to watch this", false)); return
        }
        action.invoke()
    }
}
