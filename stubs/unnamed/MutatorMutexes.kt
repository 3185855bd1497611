/*
 * Stand-ins for Compose foundation's mutator mutexes, under the short names the files use: a
 * mutation holds a token in the slot a while it runs under the lock b; a new token replaces one of
 * lower or equal priority and cancels its job, and a higher-priority holder refuses it. wn1 takes
 * tn1 tokens (priority qn1 and job), xn1 takes un1 tokens (job only, always replacing); rn1 is
 * the priority kind 3 compares.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/** Priorities of a mutation, lowest first. */
@Suppress("ClassName")
enum class qn1 { Default, UserInput, PreventUserInput }

@Suppress("ClassName")
enum class rn1 { Default, UserInput, PreventUserInput }

@Suppress("ClassName")
class tn1(@JvmField val priority: qn1, @JvmField val job: d21)

@Suppress("ClassName")
class un1(@JvmField val a: d21)

@Suppress("ClassName")
class wn1 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b = zn1()

    /** Puts mutator in the slot, cancelling the one it replaces. */
    fun a(mutator: tn1) {
        while (true) {
            val previous = a.get() as tn1?
            if (previous != null && mutator.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (a.compareAndSet(previous, mutator)) {
                previous?.job?.a(ds("Mutation interrupted", 2))
                return
            }
        }
    }
}

@Suppress("ClassName")
class xn1 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b = zn1()
}
