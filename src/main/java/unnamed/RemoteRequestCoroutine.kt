/*
 * Runs six unrelated suspend bodies through one resumable state machine, with kind choosing which
 * one: a two-stage data lookup (0), a channel listing load for a chosen group (1), two runners
 * that hold a mutex's lock around a block (2 and 3), an HTTP route handler for the remote server
 * (4), and a settings watcher that emits the animator duration scale after each change (5). A
 * caller makes a fresh instance with p, and i starts it by calling s with Unit. s reads label to
 * find where to resume. Before every call that may suspend, s writes the locals it will need back
 * into the untyped slots. The meaning of each slot at each label is what lets the next s call pick
 * up where the last one stopped.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend block shared by several coroutines. [kind] picks the body that [s] runs, [label] is the
 * resume point, and the untyped slots hold captured values and locals kept across suspensions.
 */
class RemoteRequestCoroutine : SuspendLambdaBase, TwoArgumentFunction {
    /**
     * Starts at 0 on every new instance. Each kind uses its own later values, and kind 4 goes up
     * to 9. A value the current body does not expect makes s call CoroutineStateErrors.j with the
     * resume-before-invoke message and return null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Set only by a constructor: 0 is the lookup, 1 the listing, 2 and 3 the mutex runners, 4 the
     * HTTP routes and 5 the watcher. Any value above 4 takes the else branches of i, p and s, so
     * it is treated as the watcher.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the p10 scope for kind 0, the LoadContext for kind 1, the RemoteServer for kind 4 and
     * the ContentResolver for kind 5. Kinds 2 and 3 use it to carry their mutator token across
     * suspensions.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the HttpRequest for kind 4 and the observed Uri for kind 5. Kinds 0 and 1 reuse it for
     * the state that receives a resumed result, and kinds 2 and 3 reuse it for the lock.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the result nn1<Any?> for kind 0, the nn1<Any?> group list for kind 1, the optional id segment for
     * kind 4 and the SettingsObserverTarget for kind 5. Kinds 2 and 3 park the mutex here only
     * while waiting at label 1.
     */
    @JvmField
    var holder: Any? = null

    /**
     * first and second are never reassigned after construction, which is why p can always rebuild
     * from them. They hold DataSource and DataRequest for kind 0, the source-kind and listing nn1<Any?>
     * for kind 1, the mutex and block for kinds 2 and 3, the JSON body and optional ProfileSession
     * for kind 4, and the ObserverCallback and Context for kind 5.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var subject: Any? = null

    /**
     * Holds the optional ChannelGroup for kind 1 and the UntypedFlowCollector collector for kind 5, and otherwise
     * carries locals across a suspension. subject likewise holds the loader for kind 1, the route
     * string for kind 4 and the p10 scope for kinds 2 and 3, and it stores the iterator for kind 5
     * while that body runs.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Captures a kind 1 load. sourceState is read on every pass to pick the PlaylistSource, and
     * listingState receives the loaded ChannelListing. A null group ends the run without writing
     * anything.
     */
    constructor(
        group: ChannelGroup?,
        loader: PlaylistLoader,
        context: LoadContext,
        groups: nn1<Any?>,
        sourceState: nn1<Any?>,
        listingState: nn1<Any?>,
        completion: i00?,
    ) : super(2, completion) {
        kind = 1
        receiver = group
        subject = loader
        target = context
        holder = groups
        first = sourceState
        second = listingState
    }

    /**
     * The copy from p is bound to completion and to value, and s runs on that copy with Unit as
     * its first result, so i never advances this instance's own label or slots. Kinds 0 to 4
     * expect value to be a p10 and every other kind a UntypedFlowCollector; any other type fails the cast.
     */
    override fun i(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (kind.toInt()) {
            0, 1, 2, 3, 4 -> {
                val scope = value as p10?
                return (p(completion as i00, scope) as RemoteRequestCoroutine).s(unit)
            }
            else -> {
                val collector = value as UntypedFlowCollector?
                return (p(completion as i00, collector) as RemoteRequestCoroutine).s(unit)
            }
        }
    }

    /**
     * Rebuilds an instance of the same kind from the captured arguments, with label back at 0.
     * Kinds 0, 2 and 3 store value as their scope and kind 5 stores it as its collector. Kinds 1
     * and 4 drop value, since their bodies never read it.
     */
    override fun p(completion: i00?, value: Any?): i00 {
        val secondArg = second
        val firstArg = first
        when (kind.toInt()) {
            0 -> {
                val copy = RemoteRequestCoroutine(holder as nn1<Any?>, firstArg as DataSource, secondArg as DataRequest, completion)
                copy.target = value
                return copy
            }
            // Kinds 1 and 4 copy some arguments from the mutable slots, so they rely on their
            // bodies never overwriting those slots. Kind 1 only overwrites source, and kind 4 only
            // overwrites receiver and label.
            1 -> return RemoteRequestCoroutine(
                receiver as ChannelGroup?,
                subject as PlaylistLoader,
                target as LoadContext,
                holder as nn1<Any?>,
                firstArg as nn1<Any?>,
                secondArg as nn1<Any?>,
                completion,
            )
            2 -> {
                // The explicit kind argument is what separates the two mutex bodies. Only the
                // later casts differ: kind 2 expects a wn1 and kind 3 an xn1.
                val copy = RemoteRequestCoroutine(firstArg as wn1, secondArg as OneArgumentFunction, completion, 2)
                copy.subject = value
                return copy
            }
            3 -> {
                val copy = RemoteRequestCoroutine(firstArg as xn1, secondArg as OneArgumentFunction, completion, 3)
                copy.subject = value
                return copy
            }
            4 -> return RemoteRequestCoroutine(
                subject as String,
                target as RemoteServer,
                source as HttpRequest,
                holder as String?,
                firstArg as JSONObject,
                secondArg as ProfileSession?,
                completion,
            )
            else -> {
                // Kind 5 takes value as its collector, so the resolver, Uri, observer, callback
                // and context are the only things fixed at construction.
                val copy = RemoteRequestCoroutine(
                    target as ContentResolver,
                    source as Uri,
                    holder as SettingsObserverTarget,
                    firstArg as ObserverCallback,
                    secondArg as Context,
                    completion,
                )
                copy.receiver = value
                return copy
            }
        }
    }

    /**
     * Advances the body chosen by kind from the point label names, using result as the value the
     * last suspension resumed with. A body returns COROUTINE_SUSPENDED whenever a callee does, and
     * otherwise returns its final value.
     */
    override fun s(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // These are vars because at label 2 they are reloaded from receiver and subject
                // rather than from first and second, which hold the same objects.
                var dataRequest = second as DataRequest
                var dataSource = first as DataSource
                val scope = target as p10?
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val step = label.toInt()
                val state: nn1<Any?>
                // Label 3 means the second lookup has just resumed. The state saved in subject
                // receives that result, even when it is null.
                if (step == 3) {
                    state = subject as nn1<Any?>
                    ResultFailures.throwOnFailure(result)
                    state.value = result as DataResult?
                    return Unit
                }
                // Labels 0 and 1 share the first lookup: label 0 starts it, and label 1 takes its
                // resumed result.
                if (step == 0 || step == 1) {
                    val cached: Any?
                    if (step == 0) {
                        ResultFailures.throwOnFailure(result)
                        state = holder as nn1<Any?>
                        target = scope
                        receiver = state
                        label = 1
                        // The first lookup is a DataLookup with flag 1, wrapped in BlockingCall
                        // and run through ag1.s0 on the source's dispatcher. Scope and state are
                        // saved first so label 1 can recover them from target and receiver.
                        cached = ag1.s0(dataSource.dispatcher, BlockingCall(DataLookup(dataSource, dataRequest, 1), null, 1), this)
                        if (cached === suspended) {
                            return suspended
                        }
                    } else {
                        state = receiver as nn1<Any?>
                        ResultFailures.throwOnFailure(result)
                        cached = result
                    }
                    val quick = cached as DataResult?
                    if (quick != null) {
                        state.value = quick
                        return Unit
                    }
                    // Nothing cached yet: wait briefly, then load it for real.
                    target = null
                    // These slots let label 2 rebuild source, request and state after md3.B
                    // resumes with 150L. target is cleared because the scope is not needed again.
                    receiver = dataSource
                    subject = dataRequest
                    source = state
                    label = 2
                    if (md3.B(150L, this) === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    // Label 2 restores the three locals saved before md3.B, then falls through to
                    // the second lookup.
                    state = source as nn1<Any?>
                    dataRequest = subject as DataRequest
                    dataSource = receiver as DataSource
                    ResultFailures.throwOnFailure(result)
                } else {
                    CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Both the direct path and label 2 reach the second lookup, a DataLookup with flag
                // 0. Only the state is kept, in subject, because label 3 reads nothing else.
                target = null
                receiver = null
                subject = state
                source = null
                label = 3
                val fresh = ag1.s0(dataSource.dispatcher, BlockingCall(DataLookup(dataSource, dataRequest, 0), null, 1), this)
                if (fresh === suspended) {
                    return suspended
                }
                // Reached only when the second lookup did not suspend. Unlike the first lookup, a
                // null result here still overwrites the state.
                state.value = fresh as DataResult?
                return Unit
            }
            1 -> {
                // Kind 1 loads a ChannelListing for the selected group into the listing state. The
                // group id picks one of six loader calls, and each call has its own resume label.
                val allChannels = TvPlayback.ALL
                val playlistOnly = PlaylistSource.PLAYLIST
                val unit = Unit
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val listingState: nn1<Any?>
                val loaded: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultFailures.throwOnFailure(result)
                        // A null group returns at once and leaves the listing state unchanged.
                        val group = receiver as ChannelGroup? ?: return unit
                        val groupIds: ArrayList<Any?>?
                        if ((subject as PlaylistLoader).limitToGroups) {
                            val groups = (holder as nn1<Any?>).value as List<*>
                            val ids = ArrayList<Any?>(vt.u0(groups))
                            for (entry in groups) {
                                ids.add((entry as ChannelGroup).id)
                            }
                            groupIds = ids
                        } else {
                            groupIds = null
                        }
                        listingState = second as nn1<Any?>
                        val loader = subject as PlaylistLoader
                        val context = target as LoadContext
                        // Negative ids stand for the built-in groups.
                        val id = group.id
                        // An id of -2 goes to loadSpecial. The group filter is not passed there.
                        if (id == -2L) {
                            // Every suspending branch saves listingState in source first, because
                            // labels 1 to 6 can only read it back from there.
                            source = listingState
                            label = 1
                            loaded = loader.loadSpecial(context, this)
                        } else if (id == -1L) {
                            // An id of -1 lists everything. A PLAYLIST source uses loadPlaylist,
                            // and any other source, including null, runs a query with the ALL
                            // filter and the group filter.
                            val sourceKind = (first as nn1<Any?>).value as PlaylistSource?
                            if (sourceKind == playlistOnly) {
                                source = listingState
                                label = 2
                                loaded = loader.loadPlaylist(context, this)
                            } else {
                                val currentKind = (first as nn1<Any?>).value as PlaylistSource?
                                source = listingState
                                label = 3
                                loaded = PlaylistLoader.load(ListingQuery(context, groupIds, allChannels, loader, currentKind), this)
                            }
                        } else if (id == -20L) {
                            // Ids -20 and -21 run the same query as the general -1 case, but with
                            // the UNWATCHED and UHD filters.
                            val filter = TvPlayback.UNWATCHED
                            val sourceKind = (first as nn1<Any?>).value as PlaylistSource?
                            source = listingState
                            label = 4
                            loaded = PlaylistLoader.load(ListingQuery(context, groupIds, filter, loader, sourceKind), this)
                        } else if (id == -21L) {
                            val filter = TvPlayback.UHD
                            val sourceKind = (first as nn1<Any?>).value as PlaylistSource?
                            source = listingState
                            label = 5
                            loaded = PlaylistLoader.load(ListingQuery(context, groupIds, filter, loader, sourceKind), this)
                        } else {
                            // For any other id with a PLAYLIST source, the listing is built
                            // directly. Nothing suspends, so control falls straight to setValue.
                            if ((first as nn1<Any?>).value as PlaylistSource? == playlistOnly) {
                                loaded = PlaylistGroupListing(context, group.id, group.position)
                            } else {
                                // For other sources the query is narrowed by ag1.d0 of this
                                // group's id. The groupIds filter is ignored here even when
                                // limitToGroups is on.
                                val onlyGroup = ag1.d0(group.id)
                                val sourceKind = (first as nn1<Any?>).value as PlaylistSource?
                                source = listingState
                                label = 6
                                loaded = PlaylistLoader.load(ListingQuery(context, onlyGroup, allChannels, loader, sourceKind), this)
                            }
                        }
                        // Only an immediate result goes on to setValue from label 0. A suspended
                        // call instead delivers its value later through labels 1 to 6.
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // All six load calls resume the same way, so these labels only record which
                    // call was made.
                    1, 2, 3, 4, 5, 6 -> {
                        listingState = source as nn1<Any?>
                        ResultFailures.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null listing is stored as it is.
                listingState.value = loaded as ChannelListing?
                return unit
            }
            // Kind 2 runs the block under the wn1 mutex. It builds a tn1 token from the scope's
            // d21 job and passes the token to mutex.a before waiting on the lock.
            2 -> {
                var mutex = first as wn1
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val step = label.toInt()
                val lock: zn1
                val mutator: tn1
                val outcome: Any?
                if (step == 0 || step == 1) {
                    val block: OneArgumentFunction
                    if (step == 0) {
                        ResultFailures.throwOnFailure(result)
                        val priority = qn1.Default
                        // The scope is needed only here, to build the token. subject is cleared
                        // right after, so the scope is not carried across the suspensions that
                        // follow.
                        val job = (subject as p10).g().m(dq0.I) as d21
                        mutator = tn1(priority, job)
                        mutex.a(mutator)
                        lock = mutex.b
                        block = second as OneArgumentFunction
                        subject = null
                        target = mutator
                        source = lock
                        receiver = block
                        holder = mutex
                        // Label 1 resumes after lock.d. The mutex, block, lock and token are
                        // restored from holder, receiver, source and target.
                        label = 1
                        if (lock.d(this) === suspended) {
                            return suspended
                        }
                    } else {
                        mutex = holder as wn1
                        block = receiver as OneArgumentFunction
                        lock = source as zn1
                        mutator = target as tn1
                        ResultFailures.throwOnFailure(result)
                    }
                    // Label 2 needs only the token, lock and mutex, so the block is not saved
                    // before it runs.
                    outcome = try {
                        subject = null
                        target = mutator
                        source = lock
                        receiver = mutex
                        holder = null
                        label = 2
                        block.a(this)
                    } catch (e: Throwable) {
                        try {
                            val current = mutex.a as AtomicReference<Any?>
                            // The loop retries only while the slot still holds this token. If
                            // another token has already replaced it, the slot is left alone.
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw e
                        } catch (failure: Throwable) {
                            lock.f(null)
                            throw failure
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    // Label 2 resumes after the block and restores the mutex, lock and token from
                    // receiver, source and target.
                    mutex = receiver as wn1
                    lock = source as zn1
                    mutator = target as tn1
                    // A failure delivered at resume goes through the same clearing and release as
                    // one thrown directly by the block.
                    outcome = try {
                        ResultFailures.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        try {
                            val current = mutex.a as AtomicReference<Any?>
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw e
                        } catch (failure: Throwable) {
                            lock.f(null)
                            throw failure
                        }
                    }
                } else {
                    CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On normal completion the token is cleared in the same way. lock.f(null) runs
                // exactly once, whether or not the clearing throws, and then the block's value is
                // returned.
                try {
                    val current = mutex.a as AtomicReference<Any?>
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.f(null)
                    throw e
                }
                lock.f(null)
                return outcome
            }
            // Kind 3 matches kind 2 except for two things. It uses an xn1 mutex and an un1 token,
            // and it installs the token into the slot here instead of through a method on the
            // mutex.
            3 -> {
                var mutex = first as xn1
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val step = label.toInt()
                val lock: zn1
                val mutator: un1
                val outcome: Any?
                if (step == 0 || step == 1) {
                    val block: OneArgumentFunction
                    if (step == 0) {
                        ResultFailures.throwOnFailure(result)
                        val job = (subject as p10).g().m(dq0.I) as d21
                        mutator = un1(job)
                        val current = mutex.a as AtomicReference<Any?>
                        var previous: un1? = null
                        // Take over the slot, interrupting whatever mutation held it.
                        swap@ while (true) {
                            // Reads the current holder and tries to swap this token in. It rereads
                            // whenever another thread changes the slot between the read and the
                            // swap.
                            previous = current.get() as un1?
                            if (previous != null) {
                                val priority = rn1.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, mutator)) {
                                    break@swap
                                }
                            } while (current.get() === previous)
                        }
                        // Any displaced token gets a ds with the interruption message through
                        // previous.a.a. This happens only after this token is in the slot.
                        if (previous != null) {
                            previous.a.a(ds("Mutation interrupted", 2))
                        }
                        // From here the steps match kind 2: wait on the lock at label 1, run the
                        // block at label 2, then clear the slot and call lock.f(null).
                        lock = mutex.b
                        block = second as OneArgumentFunction
                        subject = null
                        target = mutator
                        source = lock
                        receiver = block
                        holder = mutex
                        label = 1
                        if (lock.d(this) === suspended) {
                            return suspended
                        }
                    } else {
                        // Label 1 restores the same four locals as kind 2, from holder, receiver,
                        // source and target.
                        mutex = holder as xn1
                        block = receiver as OneArgumentFunction
                        lock = source as zn1
                        mutator = target as un1
                        ResultFailures.throwOnFailure(result)
                    }
                    outcome = try {
                        subject = null
                        target = mutator
                        source = lock
                        receiver = mutex
                        holder = null
                        label = 2
                        block.a(this)
                    } catch (e: Throwable) {
                        // A thrown block clears this token only if it still owns the slot, and
                        // lock.f(null) runs before the error propagates.
                        try {
                            val current = mutex.a as AtomicReference<Any?>
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw e
                        } catch (failure: Throwable) {
                            lock.f(null)
                            throw failure
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    // Label 2 resumes after the block with the mutex, lock and token restored.
                    mutex = receiver as xn1
                    lock = source as zn1
                    mutator = target as un1
                    outcome = try {
                        ResultFailures.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        try {
                            val current = mutex.a as AtomicReference<Any?>
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw e
                        } catch (failure: Throwable) {
                            lock.f(null)
                            throw failure
                        }
                    }
                } else {
                    CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Normal completion clears this token, calls lock.f(null) once and returns the
                // block's value.
                try {
                    val current = mutex.a as AtomicReference<Any?>
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.f(null)
                    throw e
                }
                lock.f(null)
                return outcome
            }
            // Kind 4 answers one HTTP route. At label 0 the route string picks a handler, and bad
            // input gets an error response at once. Routes that wait on a server call first set a
            // label that tells the resume step how to wrap the result.
            4 -> {
                val emptyHeaders = xe0.j
                val blockingContext = ue0.j
                // query is cast to LinkedHashMap and passed only to the titles and channels
                // handlers.
                val query = (source as HttpRequest).query as LinkedHashMap<*, *>
                val playlistId = holder as String?
                val body = first as JSONObject
                val server = target as RemoteServer
                val importer = server.importer
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        ResultFailures.throwOnFailure(result)
                        // Routes are matched as exact strings, with * standing for the id segment
                        // that arrives in holder. Any unmatched string falls through to 404.
                        val route = subject as String
                        when (route) {
                            "POST playlists" -> {
                                // Only one playlist add can run at a time. A busy importer gets
                                // 409 before the body is read.
                                if (importer.isImporting()) {
                                    return RemoteServer.error(409, "busy",
                                        "Prism is already adding a playlist. Wait for it to finish.")
                                }
                                val name = KotlinTextShortcuts.l0(KotlinTextShortcuts.m0(body.optString("name")).toString(), 120)
                                val link = KotlinTextShortcuts.m0(body.optString("link")).toString()
                                var serverUrl = KotlinTextShortcuts.m0(body.optString("server")).toString()
                                // An empty link switches to login mode, which needs the server,
                                // username and password all non-empty. The password is used as
                                // given, while the other fields pass through KotlinTextShortcuts.m0.
                                if (link.length <= 0) {
                                    val username = KotlinTextShortcuts.m0(body.optString("username")).toString()
                                    val password = body.optString("password")
                                    if (serverUrl.length == 0 || username.length == 0 || password.length == 0) {
                                        return RemoteServer.error(400, "missing",
                                            "Fill in the link, or the server, username and password.")
                                    }
                                    // A bare host gets the http scheme.
                                    if (!KotlinTextShortcuts.R(serverUrl, "://", false)) {
                                        serverUrl = "http://" + serverUrl
                                    }
                                    if (!TvPairingServer.isHttpUrl(serverUrl)) {
                                        return RemoteServer.error(400, "bad_server",
                                            "Check the server address, like http://line.provider.tv:8080.")
                                    }
                                    // An empty name is replaced by RemoteServer.defaultName of the
                                    // server address.
                                    importer.addLogin(if (name.length == 0) RemoteServer.defaultName(serverUrl) else name,
                                        serverUrl, username, password)
                                } else {
                                    if (!TvPairingServer.isHttpUrl(link)) {
                                        return RemoteServer.error(400, "bad_link",
                                            "That doesn't look like a link. It should start with http:// or https://.")
                                    }
                                    // A link that LinkParser splits into a login is stored as a
                                    // login with its server, user and password parts. Any other
                                    // http link is imported as a playlist through a LinkImportTask
                                    // under the chosen title.
                                    val login = LinkParser.parseLogin(link)
                                    if (login != null) {
                                        val loginServer = login.first
                                        importer.addLogin(
                                            if (name.length == 0) RemoteServer.defaultName(loginServer as String) else name,
                                            loginServer as String, login.second as String, login.third as String)
                                    } else {
                                        val title = if (name.length == 0) RemoteServer.defaultName(link) else name
                                        importer.startImport(title, UrlImportJob(link, importer, title, null, null, null))
                                    }
                                }
                                // Replies 202 with the importer's current job id as a string. The
                                // add itself is not awaited here.
                                val reply = JSONObject().put("id", importer.requestCount.toString()).toString()
                                val bytes = reply.toByteArray(cs.a)
                                return HttpResponse(202, "application/json; charset=utf-8", bytes, emptyHeaders)
                            }
                            "POST signout" -> {
                                // Signing out keeps every stored session whose token SizeModifierShortcuts.l does
                                // not match the caller's, and saves the rest. It also sends the
                                // cookie back empty with Max-Age=0, which tells the browser to
                                // drop it.
                                val session = second as ProfileSession?
                                val sessions = server.sessions()
                                val kept = ArrayList<Any?>()
                                val size = sessions.size
                                var index = 0
                                while (index < size) {
                                    val item = sessions[index]
                                    index++
                                    if (!SizeModifierShortcuts.l((item as ProfileSession).token, session!!.token)) {
                                        kept.add(item)
                                    }
                                }
                                server.saveSessions(kept)
                                val bytes = "{\"ok\":true}".toByteArray(cs.a)
                                val headers = Collections.singletonMap("Set-Cookie",
                                    "prism_remote=; Path=/; Max-Age=0; HttpOnly; SameSite=Strict")
                                return HttpResponse(200, "application/json; charset=utf-8", bytes, headers)
                            }
                            "POST bulk/check" -> {
                                // A dry run of the bulk add. It parses the text against the known
                                // playlists and reports one entry per line with its number, name,
                                // label, message and lower-case state, and queues nothing.
                                val text = body.optString("text")
                                if (KotlinTextShortcuts.Z(text)) {
                                    return RemoteServer.error(400, "missing", "Paste one link or login on each line.")
                                }
                                val player = server.player
                                // The known playlists come from the player's controller when a
                                // player exists. Otherwise PlaylistFetch is run through h43.V with
                                // ue0.j.
                                var known = if (player != null) player.controller.playlists() as List<*>? else null
                                if (known == null) {
                                    known = h43.V(blockingContext, PlaylistFetch(server, null, 1)) as List<*>?
                                }
                                val lines = RemoteServer.parseBulk(text, known)
                                val response = JSONObject()
                                val entries = ArrayList<Any?>(vt.u0(lines))
                                val size = lines.size
                                var index = 0
                                while (index < size) {
                                    val item = lines[index]
                                    index++
                                    val line = item as BulkLine
                                    val entry = JSONObject().put("line", line.number as Any?)
                                        .put("name", line.name).put("label", line.label)
                                    val state = line.state.name.lowercase(Locale.ROOT)
                                    entries.add(entry.put("state", state).put("message", line.message))
                                }
                                val lineReport = response.put("lines", JSONArray(entries))
                                return RemoteServer.json(lineReport)
                            }
                            "POST playlists/*/remove" -> {
                                // Label 9 makes the resumed value pass through as the response
                                // unchanged, the same as labels 5, 6 and 8.
                                val checkedId = playlistId!!
                                label = 9
                                val removed = server.deletePlaylist(checkedId, this)
                                if (removed === suspended) {
                                    return suspended
                                }
                                return removed as HttpResponse?
                            }
                            "POST playlists/*/refresh" -> {
                                val checkedId = playlistId!!
                                label = 8
                                val refreshed = server.refreshPlaylist(checkedId, this)
                                if (refreshed !== suspended) {
                                    return refreshed as HttpResponse?
                                }
                                return suspended
                            }
                            "GET series/*/seasons" -> {
                                // Here the id segment from the route names the series whose
                                // seasons are listed.
                                val checkedId = playlistId!!
                                label = 5
                                val seasons = server.seasons(checkedId, this)
                                if (seasons !== suspended) {
                                    return seasons as HttpResponse?
                                }
                                return suspended
                            }
                            "POST bulk" -> {
                                // The bulk add checks for empty text before it checks for a busy
                                // importer. Empty text gets 400 even while an import is running.
                                val text = body.optString("text")
                                if (KotlinTextShortcuts.Z(text)) {
                                    return RemoteServer.error(400, "missing", "Paste one link or login on each line.")
                                }
                                if (importer.isImporting()) {
                                    return RemoteServer.error(409, "busy",
                                        "Prism is already adding playlists. Wait for it to finish.")
                                }
                                // skip holds line numbers separated by commas. A piece for which
                                // Strings.toIntOrNull gives null is dropped instead of failing the request.
                                val skip = body.optString("skip")
                                val parts = KotlinTextShortcuts.f0(skip, charArrayOf(',')) as Iterable<*>
                                val skippedLines = ArrayList<Any?>()
                                for (part in parts) {
                                    val number = Strings.toIntOrNull(KotlinTextShortcuts.m0(part as String).toString())
                                    if (number != null) {
                                        skippedLines.add(number)
                                    }
                                }
                                val skipSet = ut.S0(skippedLines) as Set<*>
                                val player = server.player
                                var known = if (player != null) player.controller.playlists() as List<*>? else null
                                if (known == null) {
                                    known = h43.V(blockingContext, PlaylistFetch(server, null, 0)) as List<*>?
                                }
                                val lines = RemoteServer.parseBulk(text, known)
                                val chosen = ArrayList<Any?>()
                                val size = lines.size
                                var index = 0
                                while (index < size) {
                                    val item = lines[index]
                                    index++
                                    if (!skipSet.contains((item as BulkLine).number)) {
                                        chosen.add(item)
                                    }
                                }
                                val toAdd = ArrayList<Any?>()
                                val chosenSize = chosen.size
                                var chosenIndex = 0
                                while (chosenIndex < chosenSize) {
                                    val item = chosen[chosenIndex]
                                    chosenIndex++
                                    val entry = (item as BulkLine).entry
                                    if (entry != null) {
                                        toAdd.add(entry)
                                    }
                                }
                                if (toAdd.isEmpty()) {
                                    return RemoteServer.error(400, "nothing", "Nothing in this list can be added.")
                                }
                                importer.showPlaylistCount(toAdd)
                                val reply = JSONObject().put("id", importer.requestCount.toString())
                                    .put("count", toAdd.size.toString()).toString()
                                val bytes = reply.toByteArray(cs.a)
                                return HttpResponse(202, "application/json; charset=utf-8", bytes, emptyHeaders)
                            }
                            "POST play" -> {
                                // The play, remove, refresh and seasons routes return a full
                                // HttpResponse, so their resume labels return the result as it is.
                                label = 6
                                val played = server.play(body, this)
                                if (played !== suspended) {
                                    return played as HttpResponse?
                                }
                                return suspended
                            }
                            "POST stop" -> {
                                // Stop runs StopPlaybackTask on ef1.a only when a player exists.
                                // Without one, stopResponse is given null at once.
                                val player = server.player
                                if (player != null) {
                                    receiver = server
                                    label = 7
                                    val stopped = ag1.s0(ef1.a, StopPlaybackTask(player.controller, null, 2), this)
                                    if (stopped !== suspended) {
                                        return RemoteServer.stopResponse(stopped as StopResult?)
                                    }
                                    return suspended
                                }
                                return RemoteServer.stopResponse(null)
                            }
                            "GET groups" -> {
                                // Status, groups, channels and titles return data that
                                // RemoteServer.json wraps, both on the direct path and when
                                // resuming at labels 1 to 4.
                                receiver = server
                                label = 2
                                val groups = server.groups(this)
                                if (groups !== suspended) {
                                    return RemoteServer.json(groups)
                                }
                                return suspended
                            }
                            "GET status" -> {
                                receiver = server
                                label = 1
                                val status = server.status(this)
                                if (status !== suspended) {
                                    return RemoteServer.json(status)
                                }
                                return suspended
                            }
                            "GET titles" -> {
                                receiver = server
                                label = 4
                                val titles = server.titles(query, this)
                                if (titles !== suspended) {
                                    return RemoteServer.json(titles)
                                }
                                return suspended
                            }
                            "GET channels" -> {
                                receiver = server
                                label = 3
                                val channels = server.listChannels(query, this)
                                if (channels !== suspended) {
                                    return RemoteServer.json(channels)
                                }
                                return suspended
                            }
                        }
                        // Any route string not matched above ends here with 404.
                        return RemoteServer.error(404, "not_found", "Not found")
                    }
                    // The data routes resume here, and the awaited value is wrapped as JSON.
                    1, 2, 3, 4 -> {
                        ResultFailures.throwOnFailure(result)
                        return RemoteServer.json(result)
                    }
                    // These labels belong to handlers that already built their HttpResponse.
                    5, 6, 8, 9 -> {
                        ResultFailures.throwOnFailure(result)
                        return result as HttpResponse?
                    }
                    // Label 7 is the stop task resuming, and its result is turned into the stop
                    // reply.
                    7 -> {
                        ResultFailures.throwOnFailure(result)
                        return RemoteServer.stopResponse(result as StopResult?)
                    }
                    else -> {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                // Kind 5 registers a content observer on the Uri and walks a ChangeIterator built
                // from the callback. After each change it reads the current animator scale and
                // passes it to the collector, and the observer is unregistered on every exit.
                val observer = holder as SettingsObserverTarget
                val resolver = target as ContentResolver
                val collector = receiver as UntypedFlowCollector
                val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val step = label.toInt()
                val iterator: ChangeIterator
                if (step == 0) {
                    ResultFailures.throwOnFailure(result)
                    // With notifyForDescendants set to false, only changes to this exact Uri are
                    // reported. Every later exit, normal or by exception, has to unregister the
                    // observer.
                    resolver.registerContentObserver(source as Uri, false, observer)
                    try {
                        val changes = first as ObserverCallback
                        // If building the iterator fails, the observer is unregistered here,
                        // because the main try below has not yet been entered.
                        iterator = ChangeIterator(changes)
                    } catch (e: Throwable) {
                        resolver.unregisterContentObserver(observer)
                        throw e
                    }
                } else if (step == 1 || step == 2) {
                    // Both resume labels find the iterator in subject. The collector was already
                    // read from receiver on entry.
                    iterator = subject as ChangeIterator
                } else {
                    CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var hasMore: Any?
                    if (step == 1) {
                        ResultFailures.throwOnFailure(result)
                        hasMore = result
                    } else {
                        if (step == 2) {
                            ResultFailures.throwOnFailure(result)
                        }
                        receiver = collector
                        subject = iterator
                        label = 1
                        hasMore = iterator.hasNext(this)
                        if (hasMore === suspended) {
                            return suspended
                        }
                    }
                    // Emit the current animator scale on every settings change.
                    while (hasMore as Boolean) {
                        iterator.next()
                        val context = second as Context
                        // The scale is read fresh after each change, through the context's
                        // resolver. It falls back to 1.0 when the setting is absent.
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
                        receiver = collector
                        subject = iterator
                        label = 2
                        // The collector and iterator are saved before each call that may suspend,
                        // because resumption rebuilds them only from receiver and subject.
                        if (collector.m(scale, this) === suspended) {
                            return suspended
                        }
                        receiver = collector
                        subject = iterator
                        label = 1
                        hasMore = iterator.hasNext(this)
                        if (hasMore === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // Reached when hasNext gives false. The observer is removed and the body returns
                // Unit.
                resolver.unregisterContentObserver(observer)
                return Unit
            }
        }
    }

    /**
     * Captures a kind 0 lookup. The state receives the first non-null lookup result, or else the
     * second lookup's result.
     */
    constructor(state: nn1<Any?>, dataSource: DataSource, dataRequest: DataRequest, completion: i00?) : super(2, completion) {
        kind = 0
        holder = state
        first = dataSource
        second = dataRequest
    }

    /**
     * Captures a kind 5 watcher. The collector is supplied later, as the value given to p.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserverTarget,
        callback: ObserverCallback,
        context: Context,
        completion: i00?,
    ) : super(2, completion) {
        kind = 5
        target = resolver
        source = uri
        holder = observer
        first = callback
        second = context
    }

    /**
     * kind comes from the caller, and p passes 2 or 3. The mutex's type is checked only when p or
     * s casts it.
     */
    constructor(mutex: Any?, block: OneArgumentFunction, completion: i00?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = mutex
        second = block
    }

    /**
     * route is the exact string matched in s. playlistId may be null, but the routes that use it
     * require a non-null value.
     */
    constructor(
        route: String,
        server: RemoteServer,
        request: HttpRequest,
        playlistId: String?,
        body: JSONObject,
        session: ProfileSession?,
        completion: i00?,
    ) : super(2, completion) {
        kind = 4
        subject = route
        target = server
        source = request
        holder = playlistId
        first = body
        second = session
    }
}
