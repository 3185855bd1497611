/*
 * Holds the app's data layer, built once by PrismApp: the preferences, the database over one
 * SQLite file, the device's memory profile, the artwork cache, the ads and the ad-free purchase,
 * the update checker, and a scope for background work that outlives screens.
 */
package unnamed

import com.nocturnal.prismtv.PrismApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

class AppContainer(@JvmField val context: PrismApp) {

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /** Where lists load their pages (the group editor's channel grid). */
    @JvmField val launchQuery = QueryLauncher(Dispatchers.IO)

    /** The playlists the screens list, reloaded after a playlist's settings are saved. */
    @JvmField val resultList = MutableStateFlow(ResultList())

    /** The guide reader's state; its d is the notice the playlists screen shows. */
    @JvmField val m = LazyValue { XmltvGuideReader() }

    /** The phone remote, once the playlists screen or onboarding has started it. */
    @JvmField var remote: RemoteServer? = null

    /** What search matches beside the catalog. */
    @JvmField val accessibility = SearchIndex()

    private val preferences by lazy { PrismPreferences(context) }
    private val database by lazy {
        PageDatabase(PlaylistDatabaseHelper(context, "prism.db", null, 6)).apply { guideOffset = { id -> PlaylistPrefs(prefs()).getGuideOffset(id) * 3600000L } }
    }
    private val config by lazy { AppConfig(MemoryConfig(context)) }
    private val adRepository by lazy { AdRepository(prefs()) }
    private val purchases by lazy { PurchaseManager(context, adRepository()) }

    private val teamSource by lazy { TeamSource(preferences.prefs, database) }
    private val scores by lazy { ScoreboardRepository(preferences, teamSource, database) }
    private val history by lazy { History(database, scope) }
    private val updates by lazy { UpdateChecker(context) }
    private val importer by lazy { PlaylistImporter(database(), scope) }
    private val images by lazy { ImageCache(ArtDiskCache(context, config().memory)) }
    fun prefs(): PrismPreferences = preferences
    fun database(): PageDatabase = database
    /** Which playlists play past programmes from the guide (PlaylistSettings' Catch-up switch). */
    fun catchUp(): PlaylistPrefs = PlaylistPrefs(preferences)
    fun config(): AppConfig = config
    fun adRepository(): AdRepository = adRepository
    fun purchases(): PurchaseManager = purchases
    fun getProfileState(): TeamSource = teamSource
    fun updates(): UpdateChecker = updates
    /** The sports scores and the alerts for followed teams. */
    fun scores(): ScoreboardRepository = scores
    /** What shows over every screen: the score alerts, which a link into the app dismisses (ActionDispatcher kind 2). */
    val overlay: ScoreboardRepository get() = scores
    /** The scores' alert state under the name CapturedAction kind 0 reads it by. */
    fun getState(): ScoreboardRepository = scores
    /** The watch history the player records in. */
    fun history(): History = history
    /** The playlist importer: adds, refreshes and signs in to playlists, one at a time. */
    fun repository(): PlaylistImporter = importer
    /** The widgets' images, with artwork downloaded through the disk cache. */
    fun images(): ImageCache = images
}

/** What config() hands the screens: the memory profile, whose low-memory flag caps multiview. */
class AppConfig(@JvmField val memory: MemoryConfig) {
    @JvmField val settings = Settings(memory.lowMemory)

    class Settings(@JvmField val limitedMultiview: Boolean)
}

/** The context pages of a list are loaded in. */
class QueryLauncher(@JvmField val context: kotlin.coroutines.CoroutineContext)
