/*
 * Runs one of three suspending repository jobs for a tag, chosen by mode. Modes 0 and 1 call
 * DatabaseSync.loadMore with the queue's current item count, passing false or true respectively,
 * and then refresh the queue. Mode 2 looks up one LIVE item, looks up one MOVIE item if that
 * fails, and plays whichever is found. state records the step reached, so a resumed call to s
 * continues after the last suspension.
 */
package unnamed

class ChannelSyncCoroutine(
    val repository: PageDatabase,
    val tag: String,
    val queue: MainViewModel,
    completion: i00?,
    val mode: Byte,
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    /**
     * 0 means not started, 1 means waiting on the first suspending call, and 2 means waiting on
     * the second.
     */
    var state: Byte = 0

    override fun i(o: Any?, o1: Any?): Any? {
        val done = Unit
        val coroutineScope = o as p10?
        val completion = o1 as i00?
        return when (mode.toInt()) {
            // All three arms are the same, because p carries mode into the copy that s then runs.
            0 -> (p(completion, coroutineScope) as ChannelSyncCoroutine).s(done)
            1 -> (p(completion, coroutineScope) as ChannelSyncCoroutine).s(done)
            else -> (p(completion, coroutineScope) as ChannelSyncCoroutine).s(done)
        }
    }

    override fun p(i: i00?, o: Any?): i00 {
        return when (mode.toInt()) {
            0 -> ChannelSyncCoroutine(repository, tag, queue, i, 0)
            1 -> ChannelSyncCoroutine(repository, tag, queue, i, 1)
            else -> ChannelSyncCoroutine(repository, tag, queue, i, 2)
        }
    }

    override fun s(o: Any?): Any? {
        val done = Unit
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val label = state.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultFailures.throwOnFailure(o)
                            return done
                        }
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // The size is read before loadMore starts, so items added while it is
                    // suspended do not change the value passed.
                    val size = queue.items.size
                    state = 1
                    if (DatabaseSync.loadMore(repository, tag, false, size, this) === suspended) {
                        return suspended
                    }
                }
                // state becomes 2 before refresh, so a resume after refresh returns done at once.
                state = 2
                if (queue.refresh(this) !== suspended) {
                    return done
                }
                return suspended
            }
            1 -> {
                val label = state.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultFailures.throwOnFailure(o)
                            return done
                        }
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val size = queue.items.size
                    state = 1
                    // This is the same as mode 0, except that loadMore receives true.
                    if (DatabaseSync.loadMore(repository, tag, true, size, this) === suspended) {
                        return suspended
                    }
                }
                state = 2
                if (queue.refresh(this) !== suspended) {
                    return done
                }
                return suspended
            }
            else -> {
                val label = state.toInt()
                var result = o
                var item: MediaItem?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                    item = ut.D0(result as List<*>) as MediaItem?
                } else {
                    if (label != 0) {
                        ResultFailures.throwOnFailure(result)
                    } else {
                        ResultFailures.throwOnFailure(result)
                        state = 1
                        result = DatabaseSync.findByType(repository, tag, ItemType.LIVE, 1, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    // The first lookup's list goes through ut.D0, and a null outcome sends control
                    // to the MOVIE lookup.
                    item = ut.D0(result as List<*>) as MediaItem?
                    // fall back to a movie when no live item matches
                    if (item == null) {
                        state = 2
                        result = DatabaseSync.findByType(repository, tag, ItemType.MOVIE, 1, this)
                        if (result === suspended) {
                            return suspended
                        }
                        item = ut.D0(result as List<*>) as MediaItem?
                    }
                }
                // Nothing is played when both lookups give null. Otherwise the item is played with
                // null and 0 as the other arguments.
                if (item != null) {
                    queue.playItem(item, null, 0)
                }
                return done
            }
        }
    }
}
