/*
 * Runs one of two endless polling loops as a hand-written coroutine state machine, with mode
 * choosing which loop. Mode 0 refreshes playlists whose refresh interval has passed, and any other
 * mode removes due reminders from preferences and posts a message about them. invoke builds a
 * fresh instance through create and drives invokeSuspend. Each loop runs a pass and repeats until
 * Delays.delay suspends, and a resume re-enters invokeSuspend with started telling it apart from
 * the first run. store and settings are read again on every pass, so changes to playlists or
 * preferences show up on the next pass.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlaylistRefreshJob : SuspendTask, SuspendFunction2 {

    /**
     * Set only by which constructor is used, so the order of the arguments decides the mode.
     */
    @JvmField
    val mode: Byte

    constructor(store: MainViewModel, settings: AppContainer, completion: Continuation<*>?) : super(2, completion) {
        mode = 0
        this.store = store
        this.settings = settings
    }

    constructor(settings: AppContainer, store: MainViewModel, completion: Continuation<*>?) : super(2, completion) {
        mode = 1
        this.settings = settings
        this.store = store
    }

    /**
     * False only before the first run; invokeSuspend sets it before any delay so that a resume
     * skips the first-run steps.
     */
    @JvmField
    var started: Boolean = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Create new instance with the same mode; the loops never complete
        val newInstance = create(completion as Continuation<*>?, scope) as PlaylistRefreshJob
        // The result of invokeSuspend is discarded and suspension is reported to the caller.
        newInstance.invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    /**
     * value is ignored; calling the constructor with the same argument order keeps the mode the
     * same.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (mode) {
            0.toByte() -> PlaylistRefreshJob(this.store, this.settings, completion)
            else -> PlaylistRefreshJob(this.settings, this.store, completion)
        }
    }

    @JvmField
    val store: MainViewModel

    @JvmField
    val settings: AppContainer

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val storeCopy = this.store
        val settingsCopy = this.settings

        when (this.mode) {
            0.toByte() -> {
                // Playlist refresh loop, first run waits before checking
                val wasStarted = this.started
                // On a resume, a failed delay result is rethrown before the loop is entered again.
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorMessages.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    started = true
                    // The first run waits one 900000 delay before the first check.
                    if (Delays.delay(900000L, this) == suspended) {
                        return suspended
                    }
                }
                do {
                    val now = System.currentTimeMillis()
                    val due = mutableListOf<Playlist>()
                    for (playlist in storeCopy.playlists() as List<Playlist>) {
                        val interval = PlaylistPrefs(settingsCopy.prefs()).getRefreshHours(playlist.id)
                        // The interval is multiplied by 3,600,000 and compared against
                        // milliseconds; for example, 2 gives 7,200,000. Playlists with an interval
                        // of 0 or less are never due.
                        if (interval > 0 && now - playlist.updatedAt > interval * 60L * 60L * 1000L) {
                            due.add(playlist)
                        }
                    }
                    // Due playlists are skipped while an import is running; this code leaves
                    // updatedAt untouched, so they are found again on a later pass.
                    if (due.isNotEmpty() && !settingsCopy.repository().isImporting()) {
                        settingsCopy.repository().refresh("Refreshing playlists", due)
                    }
                    // The loop repeats only when delay returns without suspending; when it
                    // suspends, invokeSuspend returns and is re-entered on resume.
                    started = true
                } while (Delays.delay(900000L, this) != suspended)
                return suspended
            }
            else -> {
                // Reminder loop
                val wasStarted = this.started
                if (wasStarted && !wasStarted) {
                    ErrorMessages.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // No initial delay, so the first reminder pass runs on the first invocation.
                ResultFailures.throwOnFailure(result)
                do {
                    val now = System.currentTimeMillis()
                    val prefs: SharedPreferences = settingsCopy.prefs().prefs
                    var reminders: Set<String> = emptySet()
                    val stringSet = prefs.getStringSet("reminders", reminders)
                    if (stringSet != null) {
                        reminders = stringSet
                    }
                    // Field 0 is the due time, and an entry counts as due up to 60000 ms early; a
                    // missing or non-numeric field 0 parses as 0 and is always due.
                    val due = reminders.filter { entry ->
                        val timestamp = entry.substringBefore('|').toLongOrNull(10)
                        (timestamp ?: 0L) <= now + 60_000
                    }
                    if (due.isNotEmpty()) {
                        val reminderStore = settingsCopy.prefs()
                        // Keeps every stored reminder that is not due
                        val dueSet: Iterable<String> = due.toSet()
                        val dueItems: Collection<String> =
                            if (dueSet is Collection) dueSet else dueSet.toList()
                        // dueItems comes from toSet and is a Set, so the Set branch runs, keeping
                        // the other reminders in their stored order.
                        val remaining: Set<String> = if (dueItems.isEmpty()) {
                            reminders.toSet()
                        } else if (dueItems is Set) {
                            val kept = LinkedHashSet<String>()
                            for (entry in reminders) {
                                if (!dueItems.contains(entry)) {
                                    kept.add(entry)
                                }
                            }
                            kept
                        } else {
                            val kept = LinkedHashSet<String>(reminders)
                            kept.removeAll(dueItems)
                            kept
                        }
                        // The remaining set is saved through apply, before the notice is built.
                        reminderStore.prefs.edit().putStringSet("reminders", remaining).apply()

                        // Every reminder that has not started yet is announced, one line each
                        var notice: String? = null
                        // For example, the entry "1000|2000|x|A|B" with now 950 is due, since 1000
                        // <= 60950, and its field 1 of 2000 is later than now, so it adds "A is
                        // starting on B". A missing field 3 or 4 prints as "null".
                        for (entry in due) {
                            val time = entry.split('|').getOrNull(1)
                            val timestamp = if (time != null) time.toLongOrNull(10) ?: 0L else 0L
                            if (timestamp > now) {
                                val parts = entry.split('|')
                                val from = parts.getOrNull(3)
                                val to = parts.getOrNull(4)
                                notice = (if (notice == null) "" else "$notice\n") + "$from is starting on $to"
                            }
                        }
                        // At most one message is posted per pass, and it is built from every due
                        // entry.
                        if (notice != null) {
                            storeCopy.postMessage(notice)
                        }
                    }
                    started = true
                } while (Delays.delay(30000L, this) != suspended)
                return suspended
            }
        }
    }
}
