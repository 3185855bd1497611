/*
 * When the current episode is close to its end, loads the following playlist item into
 * nextEpisode, with at most one load per run. Every check happens before the single suspending
 * call to repository.getItem, and target holds the state to write into across that suspension. p
 * copies all inputs, so each run starts with started false.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

class NextEpisodeCoroutine(
    val enabled: Boolean,
    val playlist: PagedList?,
    val repository: PageDatabase,
    val currentEpisode: nn1<Any?>,
    val dismissed: nn1<Any?>,
    val nextEpisode: nn1<Any?>,
    val duration: MutableLongState,
    val position: MutableLongState,
    val episodeIndex: MutableIntState,
    completion: i00?,
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    var target: nn1<Any?>? = null
    var started = false

    override fun i(o: Any?, o1: Any?): Any? {
        val coroutineScope = o as p10?
        return (p(o1 as i00?, coroutineScope) as NextEpisodeCoroutine).s(Unit)
    }

    override fun p(i: i00?, o: Any?): i00 {
        return NextEpisodeCoroutine(
            enabled,
            playlist,
            repository,
            currentEpisode,
            dismissed,
            nextEpisode,
            duration,
            position,
            episodeIndex,
            i,
        )
    }

    override fun s(o: Any?): Any? {
        var result = o
        val done = Unit
        val state: nn1<Any?>
        if (started) {
            if (!started) {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            state = target!!
            ResultFailures.throwOnFailure(result)
        } else {
            ResultFailures.throwOnFailure(result)
            if (!enabled || (currentEpisode.value as MediaItem).kind != ItemType.EPISODE) {
                return done
            }
            val playlist = this.playlist
            // A null playlist stops here, as does a dismissed value of true. Below, an already
            // filled nextEpisode also stops the run.
            if (playlist == null || dismissed.value as Boolean) {
                return done
            }
            state = nextEpisode
            if ((state.value as MediaItem?) != null) {
                return done
            }
            // only for episodes longer than a minute with 1 to 15 seconds left
            if (duration.longValue <= 60000L) {
                return done
            }
            // Example: a duration of 1800000 and a position of 1790000 leave 10000, which lies in
            // 1 to 15000 and passes. A remainder of 0 or less, or of 15001 or more, returns
            // without loading.
            val remaining = duration.longValue - position.longValue
            if (1L > remaining || remaining >= 15001L) {
                return done
            }
            // With a playlist count of 10, index 9 stops here because 10 >= 10, while index 8 goes
            // on to load item 9.
            if (episodeIndex.intValue + 1 >= playlist.itemCount) {
                return done
            }
            val index = episodeIndex.intValue + 1
            // target is stored before suspending because the local state would not survive the
            // suspension.
            target = state
            started = true
            result = repository.getItem(playlist, index, this)
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        state.value = result as MediaItem?
        return done
    }
}
