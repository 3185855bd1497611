/*
 * Loads data from the PageDatabase into a StateProducer: mode 0 runs a LoadRequest query and any
 * other mode loads items of type LIVE. invoke builds a fresh instance through create, which keeps
 * repository and mode and puts the producer in result. invokeSuspend then moves it to producer
 * before suspending, so the resumed call can assign the loaded value.
 */
package unnamed

class StateLoader(val repository: PageDatabase, continuation: Continuation<Any?>?, stateId: Byte) :
    SuspendLambda(2, continuation), TwoArgFunction {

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
        val COROUTINE_SUSPENDED: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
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
                    loaded = PageDatabase.query(LoadRequest(repository, 1.toByte(), false), this)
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
                    loaded = repository.loadByType(ContentType.LIVE, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                target!!.value = loaded
                return Unit
            }
        }
    }
}
