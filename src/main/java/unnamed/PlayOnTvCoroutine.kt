/*
 * Runs one of two suspending jobs, chosen by kind. Kind 0 loads the item at startPosition of the
 * player's playlist (DisplayRateController.playlist) from PageDatabase and writes it into a v62
 * state. Kind 1 runs a DatabaseTask
 * transaction for a MediaItem unless the item is locked, empties the view model's stack, opens the
 * item with the range and position, and returns a status key with a message. request and episode
 * double as slots that carry values across suspension, and started tells s whether it is resuming.
 */
package unnamed

class PlayOnTvCoroutine private constructor(
    val kind: Byte,
    var request: Any?,
    var episode: Any?,
    val source: Any?,
    val options: Any?,
    val startPosition: Int,
    completion: i00?,
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    /**
     * This is false in every copy made by p. It is set just before the first suspending call.
     */
    var started = false

    constructor(
        container: AppContainer?,
        item: MediaItem?,
        viewModel: MainViewModel?,
        range: PagedList?,
        position: Int,
        completion: i00?,
    ) : this(1, container, item, viewModel, range, position, completion)

    /**
     * For kind 0, source and options hold the database and holder, while request and episode start
     * null and are filled by p and s.
     */
    constructor(
        database: PageDatabase?,
        holder: DisplayRateController?,
        position: Int,
        completion: i00?,
    ) : this(0, null, null, database, holder, position, completion)

    override fun i(o: Any?, o1: Any?): Any? {
        val done = Unit
        return when (kind.toInt()) {
            0 -> {
                val state = o as v62<Any?>?
                (p(o1 as i00?, state) as PlayOnTvCoroutine).s(done)
            }
            else -> {
                val coroutineScope = o as p10?
                (p(o1 as i00?, coroutineScope) as PlayOnTvCoroutine).s(done)
            }
        }
    }

    override fun p(i: i00?, o: Any?): i00 {
        return when (kind.toInt()) {
            0 -> {
                // The v62 state passed to i arrives as o and waits in episode until s moves it.
                val coroutine = PlayOnTvCoroutine(source as PageDatabase?, options as DisplayRateController?, startPosition, i)
                coroutine.episode = o
                coroutine
            }
            else -> PlayOnTvCoroutine(
                request as AppContainer?,
                episode as MediaItem?,
                source as MainViewModel?,
                options as PagedList?,
                startPosition,
                i,
            )
        }
    }

    override fun s(o: Any?): Any? {
        var result = o
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var state = episode as v62<Any?>?
                if (started) {
                    if (!started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = request as v62<Any?>?
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val database = source as PageDatabase
                    val playlist = (options as DisplayRateController).playlist
                    // The state is moved from episode into request before suspending, because the
                    // resumed branch reads it from request.
                    episode = null
                    request = state
                    started = true
                    result = database.getItem(playlist, startPosition, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // This requires i to have received a non-null v62. The loaded item, or null,
                // becomes its value.
                state!!.value = result
                return Unit
            }
            else -> {
                val container = request as AppContainer
                val viewModel = source as MainViewModel
                val item = episode as MediaItem
                if (started) {
                    if (!started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val database = container.database()
                    started = true
                    // Locked items skip the transaction and count as true. So locked is true
                    // either for a locked item or when the transaction returns true.
                    result = if (!item.locked) {
                        val task = DatabaseTask(item, database, 0.toByte())
                        PageDatabase.transaction(task, this)
                    } else {
                        true
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                val locked = result as Boolean
                val entry = viewModel.peek()
                val trigger = if (entry is Trigger) entry else null
                val current = trigger?.item?.id
                // If the top of the stack is a Trigger holding an item with the same id, nothing
                // is changed and the already pair is returned. A top entry that is not a Trigger
                // gives a null id here.
                return if (current == item.id) {
                    Pair2("already", "Already playing on your TV")
                } else {
                    // The stack is popped until peek returns null and the current entry is cleared
                    // before open, so the item replaces whatever was shown.
                    while (viewModel.peek() != null) {
                        viewModel.pop()
                    }
                    viewModel.setCurrent(null)
                    viewModel.open(item, options as PagedList?, startPosition)
                    // The PIN message is chosen only when locked is true and pinLock is enabled.
                    // Otherwise series get the Opened wording and every other type gets Playing.
                    if (locked && container.prefs().hasPin()) {
                        Pair2("pin", "It's locked: enter your PIN on the TV")
                    } else if (item.kind == ItemType.SERIES) {
                        Pair2("playing", "Opened on your TV")
                    } else {
                        Pair2("playing", "Playing on your TV")
                    }
                }
            }
        }
    }
}
