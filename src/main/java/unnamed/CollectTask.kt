/*
 * Runs eight unrelated suspend blocks through one resumable class. The label byte chosen at
 * construction picks the block that invokeSuspend runs, and the five untyped slots first to fifth
 * hold that block's captured values. invoke builds a fresh instance through create, which casts
 * the slots to the types the chosen block reads and copies in the per-call argument, then runs
 * invokeSuspend once. Each block sets started before its suspending call, so when the continuation
 * is resumed invokeSuspend skips setup and only checks the value passed in. Some blocks reuse
 * first to third to carry values across that suspension.
 */
package unnamed

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

// One class for several suspend blocks; label picks the block, started marks a resumed call.
class CollectTask: SuspendLambda, TwoArgFunction {
    /**
     * Picks the block. 0 opens a text-input session, 1 collects input, 2 brings the cursor into
     * view, 3 builds a catch-up entry, 4 loads a media list, 5 runs a lifecycle observer, 6
     * collects events, and any other value loads episodes.
     */
    var label: Byte = 0
    /**
     * False on the first pass and set just before a suspending call. A resumed invokeSuspend then
     * reads p0 as the awaited result instead of repeating setup.
     */
    var started: Boolean = false
    /**
     * create copies the per-call argument here for labels 0, 4 and 6. Blocks 4 and 5 also store
     * their own values in first, second and third to keep them across a suspension.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * fourth and fifth are set once by every constructor and never change afterwards.
     */
    val fourth: Any?
    val fifth: Any?

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, fifthValue: Any?, continuation: Continuation<Any?>?, initState: Byte) : super(2, continuation) {
        label = initState
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }
    /**
     * Used only for label 5. It stores the scope with a lifecycle state in third, the coroutine
     * scope in fourth and the callback in fifth; first and second stay null until the block fills
     * them.
     */
    constructor(intervalSeconds: ViewModelScope, state: CoroutineScope, prefKey: ObserverCallback, continuation: Continuation<Any?>?) : super(2, continuation) {
        label = 5
        third = intervalSeconds
        fourth = state
        fifth = prefKey
    }
    /**
     * Used by create for labels 0 and 6. It leaves first empty, and create fills it with the
     * per-call scope afterwards.
     */
    constructor(secondValue: Any?, callback: OneArgFunction?, fourthValue: Any?, fifthValue: Any?, continuation: Continuation<Any?>?, initState: Byte) : super(2, continuation) {
        label = initState
        second = secondValue
        third = callback
        fourth = fourthValue
        fifth = fifthValue
    }
    /**
     * Fixes label at 4. create then sets first to the StateProducer.
     */
    constructor(state: MediaItem, listener: MainViewModel, continuation: Continuation<Any?>?) : super(2, continuation) {
        label = 4
        fourth = state
        fifth = listener
    }

    /**
     * Makes a fresh instance for this call and starts it at once. For label 0 it reports
     * COROUTINE_SUSPENDED whatever invokeSuspend returned, because that block never returns
     * normally. Label 4 receives a StateProducer instead of a scope.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                (create(completion as Continuation<Any?>?, value as CoroutineScope?) as CollectTask).invokeSuspend(Unit)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            4 -> return (create(completion as Continuation<Any?>?, value as StateProducer?) as CollectTask).invokeSuspend(Unit)
            else -> return (create(completion as Continuation<Any?>?, value as CoroutineScope?) as CollectTask).invokeSuspend(Unit)
        }
    }

    /**
     * Copies the slots into a new instance with the same label, casting each to the type its block
     * reads; a slot holding the wrong type throws ClassCastException. Only labels 0, 4 and 6 keep
     * the value argument, in first; the rest ignore it.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (label.toInt()) {
            0 -> {
                val collectTask = CollectTask(second as ViewHost, third as SessionCallback?, fourth as CoroutineLog, fifth as InputConfig, completion, 0.toByte())
                collectTask.first = value
                return collectTask
            }
            1 -> return CollectTask(first as TextFieldSession, second as MutableValue, third as EditBuffer, fourth as EditSettings, fifth as EditListener, completion, 1.toByte())
            2 -> return CollectTask(first as ViewRequester, second as SelectionHolder, third as TextFieldSession, fourth as LayoutHolder, fifth as OffsetMapping, completion, 2.toByte())
            3 -> return CollectTask(first as MainViewModel, second as MediaItem, third as PageDatabase, fourth as Programme, fifth as MutableValue, completion, 3.toByte())
            4 -> {
                val collectTask = CollectTask(fourth as MediaItem, fifth as MainViewModel, completion)
                collectTask.first = value
                return collectTask
            }
            5 -> return CollectTask(third as ViewModelScope, fourth as CoroutineScope, fifth as ObserverCallback, completion)
            6 -> {
                val collectTask = CollectTask(second as EventFlow, third as PointerInputBlock, fourth as SelectionHandler, fifth as SignalingDensity, completion, 6.toByte())
                collectTask.first = value
                return collectTask
            }
            else -> return CollectTask(first as PageDatabase, second as MediaItem, third as MutableValue, fourth as MutableValue, fifth as MutableValue, completion, 7.toByte())
        }
    }

    /**
     * Called once with Unit from invoke and again with the awaited result when a suspended call
     * resumes. started tells the two calls apart in every branch.
     */
    override fun invokeSuspend(p0: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label.toInt()) {
            // Wraps the view in an input connection factory and publishes it to the callback and
            // to session. It launches an observer when Flags.enabled is set, then hands this
            // continuation to runSession. session goes back to null on every exit.
            0 -> {
                val guava: CoroutineLog = fourth as CoroutineLog
                val googleJson: ViewHost = second as ViewHost
                val jackSon: CoroutineScope? = first as CoroutineScope?
                if (started) {
                    try {
                        ResultUtil.throwIfFailure(p0)
                        // Even a successful resume ends the block with an exception, and the catch
                        // clears session before rethrowing.
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        guava.session = null
                        throw e
                    }
                }
                ResultUtil.throwIfFailure(p0)
                val holder = TypedHolder(googleJson.view)
                val factory = PrismInputConnectionFactory(
                    googleJson.view, InputConfigAdapter(fifth as InputConfig), holder
                )
                if (Flags.enabled) {
                    // The observer is launched only when Flags.enabled is set. It runs in the
                    // per-call scope and shares the log and the holder with the session.
                    StdUtils.launch(jackSon, null, ObserverCallback(guava, holder, null, 0.toByte()), 3)
                }
                val callback = third as SessionCallback?
                callback?.onSession(factory)
                // Set before runSession so the session is visible while it runs; each exit path
                // below resets it to null.
                guava.session = factory
                try {
                    // The scope was only needed for the launch above, so the reference is dropped
                    // before suspending.
                    first = null
                    started = true
                    googleJson.runSession(factory, this)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    guava.session = null
                    throw e
                }
            }
            // Collects a snapshot flow of the MutableValue in second into an InputCollector bound
            // to the session. The session is released when collection ends, whether normally or by
            // an exception.
            1 -> {
                val session = first as TextFieldSession
                if (started) {
                    try {
                        ResultUtil.throwIfFailure(p0)
                    } catch (e: Throwable) {
                        CommonUtils.release(session)
                        throw e
                    }
                } else {
                    ResultUtil.throwIfFailure(p0)
                    try {
                        val flow = SnapshotUtils.snapshotFlow(StateReader(second as MutableValue, 7.toByte()))
                        val collector = InputCollector(session, third as EditBuffer, fourth as EditSettings, fifth as EditListener, 1.toByte())
                        started = true
                        // If collect completes without suspending, control falls through to the
                        // release below, the same way a later resume does.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        CommonUtils.release(session)
                        throw e
                    }
                }
                CommonUtils.release(session)
                return Unit
            }
            // Maps the selection offset through the OffsetMapping and picks a cursor rectangle
            // from the layout. It then suspends while the requester brings that rectangle into
            // view.
            2 -> {
                if (started) {
                    ResultUtil.throwIfFailure(p0)
                } else {
                    ResultUtil.throwIfFailure(p0)
                    val requester = first as ViewRequester
                    val selectionHolder = second as SelectionHolder
                    val measure = (third as TextFieldSession).measureParams
                    val layout = (fourth as LayoutHolder).layout
                    val mapping = fifth as OffsetMapping
                    started = true
                    var offset = mapping.mapOffset(RangeUtils.offsetOf(selectionHolder.selection))
                    val bounds: Bounds
                    // Offsets inside the text use their own rectangle. An offset at or past the
                    // end steps back one, so with text length 5 an offset of 5 uses the rectangle
                    // at 4. Only empty text at offset 0 reaches the one-pixel box.
                    if (offset < layout.input.text.value.length) {
                        bounds = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layout.cursorRect(offset)
                    } else {
                        // Empty text: a one pixel wide box as tall as a line of the default text
                        val height = (TextSizing.defaultSize(
                            measure.style as TextStyleSpec,
                            measure.density as DensitySpec,
                            measure.fonts as FontSpec,
                            measure.direction as DirectionSpec
                        ) and 0xffffffffL).toInt().toFloat()
                        bounds = Bounds(0.0f, 0.0f, 1.0f, height)
                    }
                    if (requester.bringIntoView(bounds, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Builds a playback entry for a past programme from a catch-up URL template. If there
            // is no template, because catch-up is unavailable or the query returned null, a
            // message goes to the MutableValue in fifth instead.
            3 -> {
                val programme = fourth as Programme
                val viewModel = first as MainViewModel
                val item = second as MediaItem
                val name = item.name
                var template: String? = null
                if (started) {
                    ResultUtil.throwIfFailure(p0)
                    // On resume, p0 is the template string the query returned.
                    template = p0 as String?
                } else {
                    ResultUtil.throwIfFailure(p0)
                    // When catch-up is unavailable for the channel, no query runs, template stays
                    // null and the message branch below is taken.
                    if (viewModel.services.catchUp().isAvailable(item.playlistId)) {
                        val database = third as PageDatabase
                        started = true
                        val loaded = PageDatabase.query(MediaQuery(item, database, 3.toByte()), this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        template = loaded as String?
                    }
                }
                if (template == null) {
                    (fifth as MutableValue).value = name + " has no catch-up, so past shows can't play."
                } else {
                    // The title reads as programme title, a middle dot, then the item name.
                    val title = TextJoin.concat(programme.title, " \u00b7 ", name)
                    val start = programme.start
                    val end = programme.end
                    val currentTimeMillis = System.currentTimeMillis()
                    // Epoch seconds with the millisecond remainder dropped, so 1500 ms becomes 1.
                    val startSeconds = start / 1000L
                    val endSeconds = end / 1000L
                    var duration = endSeconds - startSeconds
                    // Spans under a minute, including zero or negative ones, are widened to 60
                    // seconds.
                    if (duration < 60L) {
                        duration = 60L
                    }
                    // The local calendar fills {xstart} and the UTC calendar fills {Y} to {S},
                    // both from the programme start. Calendar.MONTH counts from 0, hence the +1,
                    // and twoDigits pads, so month index 2 becomes 03.
                    val local = Calendar.getInstance()
                    local.timeInMillis = start
                    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    utc.timeInMillis = start
                    // Fill the provider's catch-up URL template
                    var url = StringReplacer.replace(template, "{xstart}",
                        local.get(Calendar.YEAR).toString() + "-" + CommonUtils.twoDigits(local.get(Calendar.MONTH) + 1)
                            + "-" + CommonUtils.twoDigits(local.get(Calendar.DAY_OF_MONTH))
                            + ":" + CommonUtils.twoDigits(local.get(Calendar.HOUR_OF_DAY))
                            + "-" + CommonUtils.twoDigits(local.get(Calendar.MINUTE)))
                    // Whole minutes rounded up: 61 s gives 2 and 60 s gives 1.
                    url = StringReplacer.replace(url, "{durmin}", ((duration + 59L) / 60L).toString())
                    url = StringReplacer.replace(url, "{utcend}", endSeconds.toString())
                    // The {name} and ${name} spellings get the same value, so templates in either
                    // style are filled.
                    url = StringReplacer.replace(url, "\${end}", endSeconds.toString())
                    url = StringReplacer.replace(url, "{utc}", startSeconds.toString())
                    url = StringReplacer.replace(url, "\${start}", startSeconds.toString())
                    // {lutc}, ${now} and ${timestamp} all take the current time in epoch seconds.
                    val nowSeconds = currentTimeMillis / 1000L
                    url = StringReplacer.replace(url, "{lutc}", nowSeconds.toString())
                    url = StringReplacer.replace(url, "\${now}", nowSeconds.toString())
                    url = StringReplacer.replace(url, "\${timestamp}", nowSeconds.toString())
                    url = StringReplacer.replace(url, "{duration}", duration.toString())
                    url = StringReplacer.replace(url, "\${duration}", duration.toString())
                    // Seconds since the programme began; this is negative if the start lies in the
                    // future.
                    val offsetSeconds = nowSeconds - startSeconds
                    url = StringReplacer.replace(url, "{offset}", offsetSeconds.toString())
                    url = StringReplacer.replace(url, "\${offset}", offsetSeconds.toString())
                    url = StringReplacer.replace(url, "{Y}", utc.get(Calendar.YEAR).toString())
                    url = StringReplacer.replace(url, "{m}", CommonUtils.twoDigits(utc.get(Calendar.MONTH) + 1))
                    url = StringReplacer.replace(url, "{d}", CommonUtils.twoDigits(utc.get(Calendar.DAY_OF_MONTH)))
                    url = StringReplacer.replace(url, "{H}", CommonUtils.twoDigits(utc.get(Calendar.HOUR_OF_DAY)))
                    url = StringReplacer.replace(url, "{M}", CommonUtils.twoDigits(utc.get(Calendar.MINUTE)))
                    url = StringReplacer.replace(url, "{S}", CommonUtils.twoDigits(utc.get(Calendar.SECOND)))
                    // Keeps id, channel, logo, group and hidden from the source item, but is typed
                    // MOVIE and carries the combined title and the filled URL.
                    val entry = MediaItem(item.id, ContentType.MOVIE, item.playlistId, title, item.image, url, item.caption, item.locked)
                    viewModel.queue.add(PlaybackEntry(null, 0, entry))
                }
                return Unit
            }
            // Publishes the item followed by what the database query loads for it. Before
            // suspending, the producer moves to second and the one-item list to third, so the
            // resumed call can read them back.
            4 -> {
                val item = fourth as MediaItem
                var producer = first as StateProducer?
                val items: List<*>
                val loaded: Any?
                if (started) {
                    items = third as List<*>
                    producer = second as StateProducer?
                    ResultUtil.throwIfFailure(p0)
                    loaded = p0
                } else {
                    ResultUtil.throwIfFailure(p0)
                    items = StdUtils.listOf(item)
                    val database = (fifth as MainViewModel).services.database()
                    first = null
                    second = producer
                    third = items
                    started = true
                    loaded = PageDatabase.query(MediaQuery(item, database, 2.toByte()), this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The single item comes first, then everything loaded, so item A with loaded [B,
                // C] gives [A, B, C].
                producer!!.value = CollectionUtils.plus(items, loaded as Iterable<*>)
                return Unit
            }
            // Registers a RepeatObserver tied to ON_START and ON_STOP, then suspends on a
            // cancellable task that the observer receives. On every exit the job in jobRef is
            // cancelled and the observer is removed. A lifecycle that is already DESTROYED returns
            // at once.
            5 -> {
                val lifecycle = third as ViewModelScope
                val jobRef: ObjectHolder
                val observerRef: ObjectHolder
                if (!started) {
                    ResultUtil.throwIfFailure(p0)
                    if (lifecycle.state == ScopeState.DESTROYED) {
                        return Unit
                    }
                    // Created before the try so cleanup can read them even if registration fails.
                    // jobRef is handed to the observer, and cleanup cancels whatever job it holds.
                    jobRef = ObjectHolder(0.toByte())
                    observerRef = ObjectHolder(0.toByte())
                } else {
                    observerRef = second as ObjectHolder
                    jobRef = first as ObjectHolder
                }
                try {
                    if (!started) {
                        val scope = fourth as CoroutineScope
                        val callback = fifth as ObserverCallback
                        // Kept in first and second so the resumed call cleans up through the same
                        // holders.
                        first = jobRef
                        second = observerRef
                        started = true
                        // The task wraps the intercepted continuation. awaitResult suspends this
                        // block until the task is completed.
                        val task = CancellableTask(1, StdUtils.intercepted(this))
                        task.prepare()
                        val observer = RepeatObserver(ScopeEvent.ON_START, jobRef, scope, ScopeEvent.ON_STOP, task, LockHolder(), callback)
                        // Recorded before addObserver so that a failure during registration still
                        // removes the observer in the catch.
                        observerRef.value = observer
                        lifecycle.addObserver(observer)
                        if (task.awaitResult() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultUtil.throwIfFailure(p0)
                    }
                } catch (e: Throwable) {
                    (jobRef.value as TaskHandle?)?.cancel(null)
                    val observer = observerRef.value as ScopeObserver?
                    if (observer != null) {
                        lifecycle.removeObserver(observer)
                    }
                    throw e
                }
                (jobRef.value as TaskHandle?)?.cancel(null)
                val observer = observerRef.value as ScopeObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
            // Collects the event flow into a collector bound to the per-call scope and the three
            // handlers, and returns Unit once collection ends.
            6 -> {
                val scope = first as CoroutineScope?
                if (started) {
                    ResultUtil.throwIfFailure(p0)
                } else {
                    ResultUtil.throwIfFailure(p0)
                    val events = second as EventFlow
                    val collector = EventCollector(scope, third as PointerInputBlock, fourth as SelectionHandler, fifth as SignalingDensity, null)
                    // The collector already holds the scope, so first is cleared before
                    // suspending.
                    first = null
                    started = true
                    if (FlowUtils.collect(events, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Publishes the loaded episodes to fourth and the first group's number to fifth.
                // Any Exception, while loading or on resume, puts a message in third and publishes
                // an empty list.
                var list: List<*>
                // On the first call this check sits outside the try, so a failure passed in
                // propagates. On resume the check is inside and becomes the message.
                if (!started) {
                    ResultUtil.throwIfFailure(p0)
                }
                try {
                    val loaded: Any?
                    if (started) {
                        ResultUtil.throwIfFailure(p0)
                        loaded = p0
                    } else {
                        val database = first as PageDatabase
                        val item = second as MediaItem
                        started = true
                        loaded = EpisodeLoader.loadEpisodes(database, item, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A result that is not a List throws ClassCastException, which the catch also
                    // turns into the message.
                    list = loaded as List<*>
                } catch (e: Exception) {
                    // A null message falls back to the text network error.
                    val message = e.message
                    (third as MutableValue).value = "Couldn't load the episodes: " + (message ?: "network error")
                    list = EmptyValues.emptyList
                }
                (fourth as MutableValue).value = list
                // An empty list puts null in fifth; otherwise fifth gets the first element's
                // number.
                val group = CollectionUtils.firstOrNull(list) as EpisodeGroup?
                (fifth as MutableValue).value = if (group != null) group.number as Int? else null
                return Unit
            }
        }
    }
}
