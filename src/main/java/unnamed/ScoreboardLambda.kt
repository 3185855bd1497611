/*
 * Runs one of many small suspending blocks, chosen by kind, as one resumable state machine: i
 * builds a fresh copy through p and starts it by calling s, and s switches on kind. Each branch
 * reads what it needs from target and state and sets started just before its suspending call. When
 * the branch resumes, it takes the started path instead of repeating its setup. The largest
 * branch, kind 22, refreshes scores from a ScoreboardRepository, updates its loading, error, race
 * and match values, and posts ScoreAlert objects for followed teams.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import com.nocturnal.prismtv.R

/**
 * Casts of the completion and of target blocks to generic types are unchecked, and the annotation
 * silences those warnings.
 */
@Suppress("UNCHECKED_CAST")
class ScoreboardLambda : SuspendLambdaBase, TwoArgumentFunction {
    /**
     * This is the only resume label. False means s has not yet made its suspending call, and true
     * means s is being re-entered with that call's result in o.
     */
    var started: Boolean = false
    /**
     * Selects the branch in s, and in p it decides whether the block's argument replaces state.
     * Values outside 0 to 28 fall into the recomposer branch at the end of s.
     */
    val kind: Byte
    /**
     * Captured at construction and never reassigned. Each branch casts it to what it needs, such
     * as a repository, a popup, a view or a block to run.
     */
    val target: Any?
    var state: Any?

    constructor(state: Any?, target: Any?, completion: i00?, kind: Byte) : super(2, completion) {
        // Carries an existing state along with target. p uses this constructor for kinds whose
        // argument is not stored.
        this.kind = kind
        this.state = state
        this.target = target
    }

    /**
     * Starts with a null state, which p fills with the block's argument for the kinds it lists.
     * Both constructors pass 2 and the completion to the base class.
     */
    constructor(target: Any?, completion: i00?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.state = null
    }

    /**
     * Entry point for a two-argument call, where o is the block's argument and o1 the
     * continuation. It always runs a new instance made by p, never this one, so each call gets its
     * own started flag and state.
     */
    override fun i(o: Any?, o1: Any?): Any? {
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val unit = Unit
        return when (kind.toInt()) {
            // For these four kinds the value returned by s is dropped, and COROUTINE_SUSPENDED is
            // reported to the caller in every case.
            2, 13, 14, 23 -> {
                (p(o1 as i00, o) as ScoreboardLambda).s(unit)
                suspended
            }
            else -> (p(o1 as i00, o) as ScoreboardLambda).s(unit)
        }
    }

    /**
     * For the listed kinds, value becomes the new state, for example a scope or a value to emit.
     * For all other kinds, value is ignored and this instance's state is copied over. target and
     * kind are always shared.
     */
    override fun p(i: i00?, value: Any?): i00 = when (kind.toInt()) {
        2, 3, 7, 8, 17, 18, 22, 23, 24, 25 -> ScoreboardLambda(target, i, kind).also { it.state = value }
        else -> ScoreboardLambda(state, target, i, kind)
    }

    /**
     * o is unit on the first call from i and the suspended call's result on resumption. Every
     * branch passes o to ResultFailures.throwOnFailure first, on both paths. Returning COROUTINE_SUSPENDED means work
     * continues later through this same instance.
     */
    override fun s(o: Any?): Any? {
        val unit: Any = Unit
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Kinds 0 and 1 hand the captured interaction to the source through its a method and
            // end with unit once that call completes.
            0 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val source = state as sm1
                    val interaction = target as hv0
                    started = true
                    if (source.a(interaction, this) === suspended) return suspended
                }
                return unit
            }
            1 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val source = state as sm1
                    val interaction = target as iv0
                    started = true
                    if (source.a(interaction, this) === suspended) return suspended
                }
                return unit
            }
            // Builds an hz2 handle over the session input and stores it in session.b, then
            // suspends on a continuation created here with o8 attached through v. After resumption
            // it calls CoroutineStateErrors.h() and returns null instead of unit.
            2 -> {
                val scope = state as zz0
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val owner = target as p8
                    // scope is written back to state so the resumed call still finds it.
                    state = scope
                    started = true
                    val continuation = aq<Any?>(1, ag1.W(this))
                    continuation.t()
                    val session = owner.k
                    val input = session.a
                    // input.b() runs before the handle is built over the same input.
                    input.b()
                    val handle = hz2(session, input)
                    session.b.set(handle)
                    continuation.v(o8(scope, owner, 0))
                    if (continuation.s() === suspended) return suspended
                }
                CoroutineStateErrors.h()
                return null
            }
            3 -> {
                val scope = state as p10
                if (started) {
                    ResultFailures.throwOnFailure(o)
                    // On resuming after a frame, the saved location in popup.O is compared with
                    // the current screen location, and n is called only if either coordinate
                    // moved.
                    val popup = target as r42
                    val location = popup.O
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        // getLocationOnScreen overwrites O in place, so x and y are read first to
                        // keep the old values. Example: saved (100, 200), now (100, 240), so y
                        // changed and n runs.
                        popup.w.getLocationOnScreen(location)
                        if (x != location[0] || y != location[1]) {
                            popup.n()
                        }
                    }
                } else {
                    ResultFailures.throwOnFailure(o)
                }
                // Re-checks the popup position on every frame while the scope is active
                while (true) {
                    // The loop ends with unit as soon as p6.y(scope) returns false.
                    if (!p6.y(scope)) {
                        return unit
                    }
                    val frame = f1(10)
                    state = scope
                    started = true
                    // When k holds an ComposeUiNodeShortcuts.E element, PreconditionFailures.h() is called and the loop is left,
                    // returning null without waiting for a frame.
                    if (context[ComposeUiNodeShortcuts.E] != null) {
                        PreconditionFailures.h()
                        break
                    }
                    // Suspends until t51.D(k).d delivers the f1 frame. The same position
                    // comparison then runs, and continue skips n when nothing moved.
                    if (t51.D(context).d(frame, this) === suspended) return suspended
                    val popup = target as r42
                    val location = popup.O
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        popup.w.getLocationOnScreen(location)
                        if (x == location[0] && y == location[1]) {
                            continue
                        }
                        popup.n()
                    }
                }
                return null
            }
            4 -> {
                val owner = state as ld
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val lb = owner.a.f()
                    val w = target as w11
                    // z is the negation of owner.h(w). It goes into y80 together with w and the
                    // value from owner.a.f(), and lb2.f runs the result.
                    val z = !owner.h(w)
                    started = true
                    if (lb2.f(y80(w, z, lb), this) === suspended) return suspended
                }
                return unit
            }
            5 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // Kinds 5 and 6 collect the captured flow through SizeModifierShortcuts.n, kind 5 wrapping the
                    // i92 target in x3 first.
                    val flow = state as vn
                    val x = x3(target as i92, 7)
                    started = true
                    if (SizeModifierShortcuts.n(flow, x, this) === suspended) return suspended
                }
                return unit
            }
            6 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val flow = state as fo
                    val collector = target as yi
                    started = true
                    if (SizeModifierShortcuts.n(flow, collector, this) === suspended) return suspended
                }
                return unit
            }
            7 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val scope = state as w62
                    val block = target as hr
                    // state is cleared after it is read, so this instance stops holding the scope
                    // while block.c runs. Kind 8 does the same for its collector.
                    state = null
                    started = true
                    if (block.c(scope, this) === suspended) return suspended
                }
                return unit
            }
            8 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val collector = state as UntypedFlowCollector
                    val block = target as jr
                    state = null
                    started = true
                    if (block.h(collector, this) === suspended) return suspended
                }
                return unit
            }
            9 -> {
                val owner = state as gx
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val f = owner.f
                    started = true
                    // f.b is called with the negated current f.b, for example 12.5 becomes -12.5.
                    // Only after that call returns are owner.c.a.value set to false and the
                    // Runnable run, on both the direct and resumed paths.
                    if (f.b(0.0f - f.b, this) === suspended) return suspended
                }
                owner.c.a.value = false
                (target as Runnable).run()
                return unit
            }
            10 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val manager = state as ux2
                    val b = manager.b
                    val b1 = manager.l().b
                    // b1 packs two 32-bit values into a Long, and shr 32 keeps the high half. For
                    // example 0x0000000500000009 gives 5, which b.p maps to offset.
                    val offset = b.p((b1 shr 32).toInt())
                    val layout = manager.d?.e()!!
                    val a1 = layout.a
                    // offset goes to c51.m with 0 and the length of a1.a.a.k as bounds before a1.c
                    // uses it. The !! throws if manager.d or its e() result is null.
                    val i = a1.c(c51.m(offset, 0, a1.a.a.k.length))
                    val block = target as zn
                    started = true
                    if (block.a(i, this) === suspended) return suspended
                }
                return unit
            }
            11 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val scope = state as i42
                    // The ux2 target is wrapped in q00 with 1, and xt2.d runs it over scope.
                    val q1 = q00(target as ux2, 1)
                    started = true
                    if (xt2.d(scope, q1, this) === suspended) return suspended
                }
                return unit
            }
            12 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val lb = state as lb2
                    val longValue = (target as mu1).a
                    started = true
                    // The Long read from mu1 is wrapped in m91 with lb and run by lb2.f.
                    val m = m91(lb, longValue, 1)
                    if (lb2.f(m, this) === suspended) return suspended
                }
                return unit
            }
            13 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                    CoroutineStateErrors.h()
                    return null
                }
                ResultFailures.throwOnFailure(o)
                val scope = state as z81
                val b = target as b8
                started = true
                // The return of z02.a is not checked. This branch always suspends, and when
                // resumed it calls CoroutineStateErrors.h() and returns null.
                z02.a(scope, b, this)
                return suspended
            }
            14 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val flow: vj0 = state as ip2
                    // flow.a collects into an x7 wrapper of the pk1 target. Like kind 13, it ends
                    // with CoroutineStateErrors.h() and null.
                    val x = x7(target as pk1, 5)
                    started = true
                    if (flow.a(x, this) === suspended) return suspended
                }
                CoroutineStateErrors.h()
                return null
            }
            15 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val logic = (state as hq1).a
                    val block = target as TwoArgumentFunction
                    started = true
                    // The block runs through logic.g with qn1.UserInput as the first argument.
                    if (logic.g(qn1.UserInput, block, this) === suspended) return suspended
                }
                return unit
            }
            16 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                    // On resumption the block's final value o is returned as is.
                    return o
                }
                ResultFailures.throwOnFailure(o)
                // With a non-null classifier the block is invoked directly and its result
                // returned. A null classifier ends with null without running the block.
                val classifier = state as TextClassifier?
                if (classifier != null) {
                    val block = target as TwoArgumentFunction
                    started = true
                    return block.i(classifier, this)
                }
                return null
            }
            17 -> {
                val scope = state as p10
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // Waits for one iv1 frame, then calls FocusHandle.a on target. Any Throwable from that
                    // call is dropped, so the branch still ends with unit.
                    val frame = iv1(13)
                    state = scope
                    started = true
                    if (t51.D(context).d(frame, this) === suspended) return suspended
                }
                val gl = target as FocusHandle
                try {
                    FocusHandle.a(gl)
                } catch (e: Throwable) {
                    // failures here are ignored
                }
                return unit
            }
            18 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val scope = state as p10
                    val block = target as y7
                    started = true
                    if (block.i(scope, this) === suspended) return suspended
                }
                return unit
            }
            19 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val fling = state as tb0
                    // fling.a packs two floats, x in the high 32 bits and y in the low 32 bits.
                    // Both are multiplied by -1 when fling.b is set. Example: x = 3.0 and y = -2.0
                    // with b true give -3.0 and 2.0.
                    val f = if (fling.b) -1.0f else 1.0f
                    val logic = (target as zf2).a0
                    val packed = fling.a
                    val x = Float.fromBits((packed shr 32).toInt()) * f
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * f
                    // Repacks in the same layout. The low half is masked with 0xffffffff so a
                    // negative y's sign bits do not spill into x.
                    val l = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    started = true
                    if (logic.c(l, false, this) === suspended) return suspended
                }
                return unit
            }
            20 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val lb = state as lb2
                    val ss = target as ss0
                    started = true
                    // ca1.j receives the lb2 value, ss.a.j and ss.b, followed by null, false,
                    // null, this continuation and 20.
                    if (ca1.j(lb, ss.a.j, ss.b, null, false, null, this, 20) === suspended) return suspended
                }
                return unit
            }
            21 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val lb = (state as ld).a.f()
                    // The lb from owner.a.f() is given the f32 target's a value through c.
                    val a1 = (target as f32).a
                    started = true
                    if (lb.c(a1, this) === suspended) return suspended
                }
                return unit
            }
            22 -> {
                // Refreshes the scoreboard in one pass. It fetches the selected leagues in
                // parallel, merges and sorts them, optionally refreshes the race, posts alerts by
                // comparing with the previous matches, then publishes. It returns true on success
                // and false when the fetches yield nothing.
                val repository = target as ScoreboardRepository
                val errorMessage = repository.errorMessage
                val followedTeams = repository.followedTeams
                val loading = repository.loading
                val race = repository.race
                val matches = repository.matches
                val scope = state as p10
                val empty = EmptyListHolder.INSTANCE
                val fetched: Any?
                if (started) {
                    ResultFailures.throwOnFailure(o)
                    // Resumed after awaiting the league requests, so o holds the list of results.
                    fetched = o
                } else {
                    ResultFailures.throwOnFailure(o)
                    // loading becomes true only when no matches are shown yet, so later refreshes
                    // keep the current list on screen.
                    loading.value = (matches.value as List<*>).isEmpty()
                    val leagues = repository.leagues()
                    val followed = ArrayList<Any?>()
                    // Each followed team adds the League in Leagues.all whose id matches its
                    // leagueId. A team whose league is not found is skipped.
                    for (team in followedTeams.value as Iterable<*>) {
                        val leagueId = (team as FollowedTeam).league
                        var league: Any? = null
                        for (candidate in Leagues.all) {
                            if (SizeModifierShortcuts.l((candidate as League).id, leagueId)) {
                                league = candidate
                                break
                            }
                        }
                        if (league != null) {
                            followed.add(league)
                        }
                    }
                    // The repository's leagues and the followed leagues are combined through ut.K0
                    // and ut.z0, and one request is made per resulting league.
                    val selected = ut.z0(ut.K0(leagues, followed)) as Iterable<*>
                    val jobs = ArrayList<e70<Any?>>(vt.u0(selected))
                    for (league in selected) {
                        // Each league gets a LeagueFetchTask started as an f70 with DEFAULT start.
                        // Its context is built from scope and ue0.j.
                        val task = LeagueFetchTask(league, null, 5)
                        val context = md3.U(scope, ue0.j)
                        val deferred = f70<Any?>(context, true)
                        deferred.h0(s10.DEFAULT, deferred, task)
                        jobs.add(deferred)
                    }
                    // scope is stored back in state and started is set before suspending, so
                    // resumption takes the branch above.
                    state = scope
                    started = true
                    // With no leagues there is nothing to await, and fetched is set directly to
                    // the empty value.
                    if (jobs.isEmpty()) {
                        fetched = empty
                    } else {
                        // Waits for every league request to finish
                        val deferreds = jobs.toTypedArray()
                        val awaitAll = vi(deferreds)
                        val continuation = aq<Any?>(1, ag1.W(this))
                        continuation.t()
                        val nodes = Array(deferreds.size) { index ->
                            val deferred = deferreds[index]
                            (deferred as k21).start()
                            val node = ti(awaitAll, continuation)
                            node.o = xh3.C(deferred, true, node)
                            node
                        }
                        // All nodes share one ui disposer, written into each with a volatile put.
                        // If the continuation's state is no longer a kq1, disposer.b() runs at
                        // once. Otherwise w attaches the disposer to the continuation.
                        val disposer = ui(nodes)
                        for (node in nodes) {
                            ie.a.putObjectVolatile(node, ti.q, disposer)
                        }
                        if (ie.a.getObjectVolatile(continuation, aq.q) !is kq1) {
                            disposer.b()
                        } else {
                            continuation.w(disposer)
                        }
                        fetched = continuation.s()
                    }
                    if (fetched === suspended) return suspended
                }
                val results = fetched as List<*>
                loading.value = false
                val collected = ArrayList<Any?>()
                for (result in results) {
                    // A result whose j is a ResultFailure counts as failed and contributes nothing. Each
                    // successful result appends its entries to collected in result order.
                    var value = (result as BoxedResult).j
                    if (value is ResultFailure) {
                        value = null
                    }
                    val entries = (value as List<*>?) ?: empty
                    zt.w0(entries, collected)
                }
                // The merged entries are ordered by a SelectorComparator built on
                // SortSelector(15).
                val sorted = ut.M0(collected, SelectorComparator(SortSelector(15), 2)) as List<*>
                // The error path needs an empty sorted list and every result failed. Because all
                // is true on an empty list, having no results also lands here. Example: with 2
                // failed and 1 empty success, sorted is empty but not all failed, so the empty
                // list is published.
                if (sorted.isEmpty() && results.all { (it as BoxedResult).j is ResultFailure }) {
                    errorMessage.value = "Scores aren't available right now"
                    // Only the first result's failure message is logged. Returning false here
                    // leaves matches and race unchanged.
                    val first = ut.D0(results) as BoxedResult?
                    val message = if (first != null) BoxedResult.a(first.j)?.message else null
                    Log.w("PrismSports", "scoreboard failed: " + message)
                    return false
                }
                // errorMessage is reset through h before the race and match updates.
                errorMessage.value = null
                val live = MatchStatus.LIVE
                if (repository.racingEnabled.value) {
                    var response: Any?
                    try {
                        // The race request runs inline. A thrown exception is wrapped in ResultFailure and
                        // then treated as no response, which leaves race unchanged.
                        response = HttpJson.fetch(
                            System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + "racing/f1/scoreboard",
                            ResponseParser(12)
                        ) as RaceEvent
                    } catch (e: Throwable) {
                        response = ResultFailure(e)
                    }
                    val current = (if (response is ResultFailure) null else response) as RaceEvent?
                    if (current != null) {
                        val previous = race.value as RaceEvent?
                        val session = current.currentSession()
                        // A leader alert needs a previous race with a session of the same name as
                        // the current one, so the first race load never posts.
                        if (previous != null) {
                            var match: Any? = null
                            for (candidate in previous.sessions) {
                                if (SizeModifierShortcuts.l((candidate as RaceSession).name, session.name)) {
                                    match = candidate
                                    break
                                }
                            }
                            val earlier = match as RaceSession?
                            if (earlier != null) {
                                val order = earlier.order
                                // Announces a change of the race leader
                                if (session.status == live && SizeModifierShortcuts.l(session.name, "Race")) {
                                    // Only a live session named Race is checked. An alert is
                                    // posted when ut.D0 of both orders is non-null and ut.C0 of
                                    // the earlier order differs from the new leader.
                                    val leader = ut.D0(session.order) as String?
                                    if (leader != null && ut.D0(order) != null && !SizeModifierShortcuts.l(ut.C0(order), leader)) {
                                        val title = "New leader \u00b7 " + leader
                                        val text = "${current.name}  \u00b7  Lap ${session.lap}  \u00b7  passed ${ut.C0(order)}"
                                        repository.post(ScoreAlert(null, title, text, AlertType.LEAD, race = current))
                                    }
                                }
                            }
                        }
                        // race is set to the fetched event whether or not an alert was posted.
                        race.value = current
                    }
                } else {
                    // With racing disabled, race is reset through h.
                    race.value = null
                }
                // previousMatches is read before matches is overwritten at the end. This order
                // lets each new match be compared with its last published state.
                val previousMatches = matches.value as List<*>
                // Alerts need both an earlier list and at least one followed team id, so a first
                // load or an empty follow list posts nothing.
                if (!previousMatches.isEmpty()) {
                    val followed = followedTeams.value as Iterable<*>
                    val teamIds = ArrayList<Any?>(vt.u0(followed))
                    for (team in followed) {
                        teamIds.add((team as FollowedTeam).id)
                    }
                    val ids = ut.S0(teamIds) as Set<*>
                    if (!ids.isEmpty()) {
                        val capacity = rf1.B(vt.u0(previousMatches))
                        // The capacity from rf1.B is raised to at least 16. Entries are keyed by
                        // match id, so a repeated id keeps the later match.
                        val byId = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                        for (entry in previousMatches) {
                            byId[(entry as Match).id] = entry
                        }
                        // Compares each followed match with its previous state and posts alerts
                        for (item in sorted) {
                            val match = item as Match
                            val involved = match.involves(ids)
                            val status = match.status
                            var scorer = match.home
                            val away = match.away
                            val awayId = away.id
                            val events = match.events
                            // A match posts at most one alert per refresh, and only when it
                            // involves a followed id and existed in the previous list.
                            if (involved) {
                                val before = byId[match.id] as Match?
                                if (before != null) {
                                    if (match.homeScore == before.homeScore && match.awayScore == before.awayScore) {
                                        // Only the last event is examined, even if several were
                                        // added. If its type matches Red or Penalty through KotlinTextShortcuts.R
                                        // with true, the alert is titled Red card for Red and
                                        // Penalty otherwise.
                                        if (events.size > before.events.size) {
                                            val last = ut.I0(events) as MatchEvent
                                            val red = KotlinTextShortcuts.R(last.type, "Red", true)
                                            var title = "Penalty"
                                            if (red || KotlinTextShortcuts.R(last.type, "Penalty", true)) {
                                                if (KotlinTextShortcuts.R(last.type, "Red", true)) {
                                                    title = "Red card"
                                                }
                                                val text = "${last.minute} ${last.player}  \u00b7  ${match.summary()}"
                                                // The card goes to the away team when the event's
                                                // teamId equals the away id, otherwise to the home
                                                // team.
                                                val team = if (SizeModifierShortcuts.l(last.teamId, awayId)) away else scorer
                                                repository.post(ScoreAlert(match, title, text, AlertType.CARD, team))
                                                // continue skips the status checks, so a card and a
                                                // kick-off in the same refresh post only the card.
                                                continue
                                            }
                                        }
                                        val oldStatus = before.status
                                        // PRE to live posts Kick-off, and live to POST posts Full
                                        // time. Other transitions, such as PRE straight to POST,
                                        // post nothing.
                                        if (oldStatus == MatchStatus.PRE && status == live) {
                                            repository.post(ScoreAlert(match, "Kick-off", match.summary(), AlertType.KICKOFF))
                                            continue
                                        }
                                        if (oldStatus == live && status == MatchStatus.POST) {
                                            repository.post(ScoreAlert(match, "Full time", match.summary(), AlertType.FULLTIME))
                                        }
                                    } else {
                                        // The score changed: credit the latest event that is not a red card
                                        val iterator = events.listIterator(events.size)
                                        // Walking back from the end, red card events are skipped.
                                        // For example, events [goal, red card] pick the goal.
                                        var found: Any? = null
                                        while (iterator.hasPrevious()) {
                                            val candidate = iterator.previous()
                                            if (!KotlinTextShortcuts.R((candidate as MatchEvent).type, "Red", true)) {
                                                found = candidate
                                                break
                                            }
                                        }
                                        // The scorer stays the home team unless the chosen event's
                                        // teamId equals the away id.
                                        val goal = found as MatchEvent?
                                        if (SizeModifierShortcuts.l(goal?.teamId, awayId)) {
                                            scorer = away
                                        }
                                        // The title comes from uv2.h with the prefix and the
                                        // scorer's name.
                                        val title = uv2.h("GOAL \u00b7 ", scorer.name)
                                        // Joins the summary with the event's minute and player,
                                        // passed through KotlinTextShortcuts.m0, using the dot separator. When no
                                        // event was found, that second part is null.
                                        val text = ut.H0(
                                            ag1.f0(arrayOf(
                                                match.summary(),
                                                if (goal != null) KotlinTextShortcuts.m0("${goal.minute} ${goal.player}").toString() else null
                                            )),
                                            "  \u00b7  ", null, null, null, 62
                                        )
                                        repository.post(ScoreAlert(match, title, text, AlertType.GOAL, scorer))
                                    }
                                }
                            }
                        }
                    }
                }
                // The sorted list is published last, after every alert from the comparison has
                // been posted.
                matches.value = sorted
                return true
            }
            23 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                    CoroutineStateErrors.h()
                    return null
                }
                ResultFailures.throwOnFailure(o)
                // Gathers values and callbacks from the nw2 field, including an ff2 reference to
                // its onImeActionPerformed method, and passes them with scope to i11.X. This
                // branch always suspends after that call, and when resumed it calls CoroutineStateErrors.h() and
                // returns null.
                val field = target as nw2
                val scope = state as p8
                val z = field.z
                val oz = field.A
                val zw = field.E.c(field.F)
                val ff = ff2(1, field, nw2::class.java, "onImeActionPerformed",
                    "onImeActionPerformed-KlQnJC8(I)Z", 8, 1)
                val gw = gw2(field, 12)
                val ln = field.I
                val z1 = md3.A(field, oy.m) as z83
                val hw = hw2(field, 7)
                // state is cleared before the call, so the p8 scope is not held by this instance.
                state = null
                started = true
                i11.X(scope, z, oz, zw, ff, gw, ln, z1, hw, this)
                return suspended
            }
            24 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val owner = target as dx2
                    val scope = state as p10
                    // Collects the flow made by t51.P from he2(owner, 12) into a zj0 collector
                    // holding owner and scope. state is cleared before collecting.
                    val flow = t51.P(he2(owner, 12))
                    val collector = zj0(owner, scope, 4)
                    state = null
                    started = true
                    if (flow.a(collector, this) === suspended) return suspended
                }
                return unit
            }
            25 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // Emits the value that p stored as state into the UntypedFlowCollector collector through m,
                    // clearing state first.
                    val value = state
                    val collector = target as UntypedFlowCollector
                    state = null
                    started = true
                    if (collector.m(value, this) === suspended) return suspended
                }
                return unit
            }
            26 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // Kinds 26, 27 and 28 differ only in where the value for owner.c comes from:
                    // c63.a, w53.a or z53.b.
                    val owner = state as h63
                    val a1 = (target as c63).a
                    started = true
                    if (owner.c(a1, this) === suspended) return suspended
                }
                return unit
            }
            27 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val owner = state as h63
                    val a1 = (target as w53).a
                    started = true
                    if (owner.c(a1, this) === suspended) return suspended
                }
                return unit
            }
            28 -> {
                if (started) {
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val owner = state as h63
                    val b = (target as z53).b
                    started = true
                    if (owner.c(b, this) === suspended) return suspended
                }
                return unit
            }
            else -> {
                // Runs for every kind not matched above. E on the recomposer may suspend, and a
                // Throwable from either the direct or the resumed path is held in failure instead
                // of being thrown at once.
                val recomposer = state as c92
                val view = target as View
                var failure: Throwable? = null
                if (started) {
                    try {
                        ResultFailures.throwOnFailure(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultFailures.throwOnFailure(o)
                    try {
                        started = true
                        if (recomposer.E(this) === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Detach the composition context once the recomposer stops
                if (tc3.a(view) === recomposer) {
                    // The tag is removed only if tc3.a still returns this recomposer for the view,
                    // so a different value found there stays. This runs on success and on failure,
                    // and the held failure is rethrown afterwards.
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) throw failure
                return unit
            }
        }
    }
}
