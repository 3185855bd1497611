/*
 * Rebuilds the app's Home preview channel and the system Watch Next entries from rows given by
 * rowsProvider, while holding the shared TvChannelManager lock. run takes that lock without
 * waiting and always releases it, and doRun does the work. The only state kept between runs is the
 * comma-joined list of Watch Next row ids in preferences, which the next run reads to delete those
 * rows before inserting new ones.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.media.tv.TvContract
import android.util.Log
import com.nocturnal.prismtv.PrismApp

/** Refreshes the two Home launcher rows: the app's preview channel (resume points, then favorites and
 *  recent items) and the system "Watch Next" list. Skipped while another refresh holds
 *  [TvChannelManager.lock]; failures are logged, never thrown. */
class HomeRowsUpdater(
    private val app: PrismApp,
    private val settings: PrismPreferences,
    private val rowsProvider: PageDatabase,
) {
    suspend fun run() {
        // tryLock fails while another refresh holds the lock, so this call is dropped rather than
        // queued; returning before the try also means unlock never runs on a lock this call
        // doesn't hold.
        if (!TvChannelManager.lock.tryLock()) return
        try {
            doRun()
        } catch (t: Throwable) {
            Log.w(TAG, "Home screen row not updated: ${t.message}")
        } finally {
            // Passing null as the owner matches the owner-less tryLock above.
            TvChannelManager.lock.unlock(null)
        }
    }

    // Preview channel: resume points first, then favorites and recent items without duplicates.
    private suspend fun doRun() {
        val resolver = app.contentResolver
        // If no channel id comes back, the run ends before deleting or writing anything, Watch
        // Next included.
        val channelId = TvChannelManager.ensureHomeChannel(app, settings) ?: return

        // Clear and rebuild the owned channel.
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)

        val resumeRows = rowsProvider.resumePoints()
        val favorites = rowsProvider.fetchPage(rowsProvider.favoritesQuery(app), 0, 8)
        val recent = rowsProvider.fetchPage(rowsProvider.recentQuery(app), 0, 4)
        Log.i(TAG, "channel=$channelId resume=${resumeRows.size} favorites=${favorites.size} recent=${recent.size}")
        // Priority starts at 100 and drops by one per insert, so resume rows rank above the rest;
        // with 3 resume rows and 10 others the values run 100 down to 88. distinctBy keeps the
        // first copy, so an item that is both a favorite and recent keeps its favorite place, and
        // at most PROGRAM_COUNT of them are added.
        var priority = 100
        resumeRows.forEach { entry ->
            TvChannelManager.insertPreviewProgram(app, channelId, entry.item, priority--, entry.position, entry.duration)
        }
        (favorites + recent).distinctBy { keyOf(it) }.take(PROGRAM_COUNT).forEach { item ->
            TvChannelManager.insertPreviewProgram(app, channelId, item, priority--, 0L, 0L)
        }

        // "Watch Next" (native): swap wholesale — delete the rows we wrote last time (by recorded ids),
        // then insert the top in-progress rows with a play intent and remember their new ids.
        val oldWatchNext = settings.prefs.getString(WATCH_NEXT_IDS_KEY, null)
        // Pieces that don't parse as a Long are skipped.
        if (oldWatchNext != null) oldWatchNext.split(',').mapNotNull { it.toLongOrNull() }.forEach {
            // Each delete is wrapped so one failing id doesn't stop the others or the inserts
            // below.
            runCatching { resolver.delete(TvContract.buildWatchNextProgramUri(it), null, null) }
        }
        val newIds = ArrayList<Long>()
        // Only the first WATCH_NEXT_COUNT resume rows become Watch Next entries, although every
        // resume row went into the preview channel.
        resumeRows.take(WATCH_NEXT_COUNT).forEach { entry ->
            val item = entry.item
            val programUri = resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, ContentValues().apply {
                put(TvContract.WatchNextPrograms.COLUMN_TYPE, if (item.kind == ItemType.EPISODE) TvContract.WatchNextPrograms.TYPE_TV_EPISODE else TvContract.WatchNextPrograms.TYPE_MOVIE)
                put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                put(TvContract.WatchNextPrograms.COLUMN_TITLE, item.name)
                item.caption?.let { put(TvContract.WatchNextPrograms.COLUMN_SHORT_DESCRIPTION, it) }
                item.image?.let { put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, it) }
                put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, TvContract.WatchNextPrograms.ASPECT_RATIO_2_3)
                // Position and duration are stored as Int milliseconds.
                put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, entry.position.toInt())
                put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, entry.duration.toInt())
                put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, entry.watchedAt)
                put(TvContract.WatchNextPrograms.COLUMN_INTENT_URI, TvChannelManager.buildPlayUri(item).toString())
                put(TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, "prism:${keyOf(item)}")
            })
            // A null insert result adds no id.
            programUri?.let { newIds.add(ContentUris.parseId(it)) }
        }
        // Written even when empty, so the next run deletes only the rows from this run.
        settings.putString(WATCH_NEXT_IDS_KEY, newIds.joinToString(","))
    }

    private companion object {
        const val TAG = "PrismHome"
        /**
         * Caps the favorite and recent programs, not the resume rows.
         */
        const val PROGRAM_COUNT = 10
        const val WATCH_NEXT_COUNT = 4
        const val WATCH_NEXT_IDS_KEY = "home.watchNext"
    }
}
