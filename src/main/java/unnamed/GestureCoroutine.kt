/*
 * Runs one of two suspending steps, chosen by kind. Kind 0 waits through lj.f using startTime and
 * a callback built from the offset, then sorts the outcome into Drag, Up or Cancel. Kind 1 waits
 * for the next e42 change whose uptime b is at least 40 ms after the given change. Both kinds keep
 * started and scope across suspension, so a resumed call to s skips the start-up work and
 * continues from the stored values. Callers start a run through i, which makes a copy with p and
 * runs s on it.
 */
package unnamed

/**
 * kind selects the branch in i, p and s. In kind 1, startTime is overwritten with the minimum
 * uptime so that the bound survives a suspension.
 */
class GestureCoroutine private constructor(
    val kind: Byte,
    var startTime: Long,
    val arg: Any?,
    completion: i00?,
) : tb2(completion), TwoArgumentFunction {
    var started = false
    var scope: i00? = null

    constructor(startTime: Long, offset: n92?, completion: i00?) : this(0, startTime, offset, completion)

    constructor(down: e42?, completion: i00?) : this(1, 0L, down, completion)

    override fun i(o: Any?, o1: Any?): Any? {
        val done = Unit
        val pointerScope = o as bt2?
        val completion = o1 as i00?
        return when (kind.toInt()) {
            // Both arms do the same thing: p binds a fresh copy to pointerScope and completion,
            // and s starts that copy from its first state.
            0 -> (p(completion, pointerScope) as GestureCoroutine).s(done)
            else -> (p(completion, pointerScope) as GestureCoroutine).s(done)
        }
    }

    override fun p(i: i00?, o: Any?): i00 {
        return when (kind.toInt()) {
            0 -> {
                // A copy keeps kind, startTime and arg, but started is false again and scope is
                // set from o, so each run begins with fresh progress.
                val coroutine = GestureCoroutine(startTime, arg as n92?, i)
                coroutine.scope = o as i00?
                coroutine
            }
            else -> {
                val coroutine = GestureCoroutine(arg as e42?, i)
                coroutine.scope = o as i00?
                coroutine
            }
        }
    }

    override fun s(o: Any?): Any? {
        var result = o
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val offset = arg as n92
                val pointerScope = scope as bt2
                // On resume, result already holds what lj.f produced, so the callback and the call
                // are not repeated.
                if (started) {
                    if (!started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(result)
                } else {
                    ResultFailures.throwOnFailure(result)
                    val callback = CallbackLambda(offset, 16.toByte())
                    // scope and started are set before the call so that a resume after suspension
                    // finds pointerScope and enters the first branch.
                    scope = pointerScope
                    started = true
                    result = lj.f(pointerScope, startTime, callback, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // a drag needs a change and a specified offset
                return if ((result as e42?) != null && (offset.j and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    ua0.Drag
                } else {
                    // If the Drag test fails, the first change in pointerScope.n.B.a decides the
                    // result: when y61.k accepts it, change.a is called on it and Up is returned,
                    // otherwise Cancel.
                    val change = ut.C0(pointerScope.n.B.a) as e42
                    if (y61.k(change)) {
                        change.a()
                        ua0.Up
                    } else {
                        ua0.Cancel
                    }
                }
            }
            else -> {
                val pointerScope = scope as bt2
                val minUptime: Long
                var change: e42
                if (started) {
                    if (!started) {
                        CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The bound is read back from startTime, where it was stored before
                    // suspending.
                    minUptime = startTime
                    ResultFailures.throwOnFailure(result)
                    change = result as e42
                    if (change.b >= minUptime) {
                        return change
                    }
                } else {
                    ResultFailures.throwOnFailure(result)
                    val firstUptime = (arg as e42).b
                    pointerScope.d()
                    // the next down must come at least 40 ms after the given change
                    minUptime = 40L + firstUptime
                }
                // Example: a given change at uptime 1000 sets the bound to 1040. A change at 1020
                // is skipped and the loop waits again, and one at 1045 is returned.
                do {
                    scope = pointerScope
                    startTime = minUptime
                    started = true
                    // Each time round, the bound and flags are stored again before xt2.a is called
                    // with 3, because the call may suspend.
                    val next = xt2.a(pointerScope, this, 3)
                    if (next === suspended) {
                        return suspended
                    }
                    change = next as e42
                } while (change.b < minUptime)
                return change
            }
        }
    }
}
