/*
 * Loads data from the PageDatabase into a StateProducer: mode 0 runs a LoadRequest query and any
 * other mode loads items of type LIVE. invoke builds a fresh instance through create, which keeps
 * repository and mode and puts the producer in result. invokeSuspend then moves it to producer
 * before suspending, so the resumed call can assign the loaded value.
 * Built from a target and a kind, load commits pending text to a node's handler and then marks the
 * node committed: kind 0 flushes an editor session and commits its snapshot text and selection; any
 * other kind prepares an input node and commits its pending text with a packed range.
 */
package unnamed

import kotlin.coroutines.Continuation

class StateLoader(val repository: PageDatabase?, continuation: Continuation<Any?>?, stateId: Byte, private val target: Any? = null) :
    SuspendLambda(2, continuation), TwoArgFunction {

    constructor(target: Any, kind: Byte) : this(null, null, kind, target)

    private val kind: Byte = stateId

    /**
     * Set at construction and copied by create. 0 selects the query; every other value selects the
     * LIVE load.
     */
    var mode: Byte = stateId

    var result: Any? = null

    var producer: StateProducer? = null

    /**
     * Set before the suspending call; on resume, p0 is the loaded result.
     */
    var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<Any?>?, value as StateProducer?) as StateLoader).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val stateLoader = StateLoader(repository, completion, mode)
        stateLoader.result = value
        return stateLoader
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                var target = result as StateProducer?
                var loaded = p0
                if (started) {
                    target = producer
                    ResultUtil.throwIfFailure(p0)
                } else {
                    ResultUtil.throwIfFailure(p0)
                    result = null
                    producer = target
                    started = true
                    loaded = PageDatabase.query(LoadRequest(repository!!, 1.toByte(), false), this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The loaded value replaces the producer's value, whether the load returned
                // directly or the value arrived on resume.
                target!!.value = loaded
                return Unit
            }
            else -> {
                var target = result as StateProducer?
                var loaded = p0
                if (started) {
                    target = producer
                    ResultUtil.throwIfFailure(p0)
                } else {
                    ResultUtil.throwIfFailure(p0)
                    result = null
                    producer = target
                    started = true
                    loaded = repository!!.loadByType(ContentType.LIVE, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                target!!.value = loaded
                return Unit
            }
        }
    }

    suspend fun load() {
        when (kind.toInt()) {
            0 -> {
                val it = target as TextEditorNode
                it.session.flush()
                val handler = it.commitHandler
                // Without a handler the node is still marked committed, so every path that returns
                // normally sets committed.
                if (handler == null) {
                    it.session.committed.value = true
                    return
                }
                // Text and selection are read from two separate snapshot calls.
                val text =
                    it.session.textState
                        .snapshot().text
                val selection =
                    it.session.textState
                        .snapshot().selection
                handler.commit(text, selection)
                it.session.committed.value = true
            }

            else -> {
                val it = target as TextInputNode
                it.prepare()
                val pending = it.pendingCommit()
                // A null pending commit or a missing handler both end as committed without calling
                // the handler.
                if (pending == null) {
                    it.committed = true
                    return
                }
                val text = pending.first
                val range = pending.second.packedValue
                val handler = it.commitHandler
                if (handler == null) {
                    it.committed = true
                    return
                }
                handler.commit(text, range)
                it.committed = true
            }
        }
    }
}
