/*
 * Stand-ins for the kotlinx.coroutines internals that ScoreboardLambda's kind 22 inlines to start
 * its league requests and await them all: f70 a deferred coroutine (e70 its Deferred, k21 a Job),
 * aq a cancellable continuation, kq1 its not-yet-completed state, vi/ti/ui the awaitAll state,
 * node and disposer, and ie the volatile field access the nodes use. They hand on to
 * kotlinx.coroutines' public AbstractCoroutine and Job where those do the work.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext

@Suppress("ClassName") typealias k21 = Job
@Suppress("ClassName") typealias s10 = CoroutineStart

/** The dispatchers under their short name: j is the IO dispatcher. */
@Suppress("ClassName") object ue0 {
    @JvmField val j: CoroutineContext = Dispatchers.IO
}

/** A job with a value once it completes. */
@Suppress("ClassName") interface e70<T> : Job {
    fun getCompleted(): T
}

/** A deferred coroutine: h0 starts the block with its receiver; getCompleted gives its value. */
@OptIn(InternalCoroutinesApi::class)
@Suppress("ClassName") class f70<T>(context: CoroutineContext, active: Boolean) : AbstractCoroutine<T>(context, true, active), e70<T> {
    @Volatile private var value: Any? = null
    @Volatile private var failure: Throwable? = null

    fun h0(start: CoroutineStart, receiver: Any?, block: Any?) {
        @Suppress("UNCHECKED_CAST")
        start(start, receiver, block as suspend Any?.() -> T)
    }

    override fun onCompleted(value: T) { this.value = value }

    override fun onCancelled(cause: Throwable, handled: Boolean) { failure = cause }

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T {
        failure?.let { throw it }
        return value as T
    }
}

/** The state of a continuation that has not completed yet. */
@Suppress("ClassName") interface kq1

/**
 * A cancellable continuation over delegate: t ties it to the delegate's job, v and w add
 * cancellation handlers, s returns the result or COROUTINE_SUSPENDED, and a later resume hands
 * the result on to the delegate.
 */
@OptIn(InternalCoroutinesApi::class)
@Suppress("ClassName") class aq<T>(@JvmField val mode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    private object Active : kq1
    private object Suspended : kq1

    @Volatile @JvmField var state: Any? = Active
    private val handlers = ArrayList<(Throwable?) -> Unit>()
    private var waiting = false

    override val context: CoroutineContext get() = delegate.context

    fun t() {
        val job = context[Job] ?: return
        job.invokeOnCompletion(true, true) { cause -> if (cause != null) resumeWith(Result.failure(cause as? CancellationException ?: CancellationException(null, cause))) }
    }

    fun v(handler: (Throwable?) -> Unit) = synchronized(this) { handlers.add(handler) }

    fun w(handler: (Throwable?) -> Unit) = v(handler)

    fun s(): Any? = synchronized(this) {
        val current = state
        if (current is kq1) {
            waiting = true
            return COROUTINE_SUSPENDED
        }
        @Suppress("UNCHECKED_CAST")
        return (current as Result<T>).getOrThrow()
    }

    override fun resumeWith(result: Result<T>) {
        val resume: Boolean
        val toRun: List<(Throwable?) -> Unit>
        synchronized(this) {
            if (state !is kq1) return
            state = result
            resume = waiting
            toRun = if (result.isFailure) ArrayList(handlers) else emptyList()
        }
        toRun.forEach { it(result.exceptionOrNull()) }
        if (resume) delegate.resumeWith(result)
    }

    companion object {
        @JvmField val q: AtomicReferenceFieldUpdater<aq<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(aq::class.java, Any::class.java, "state")
    }
}

/** Volatile field access through a field updater (the nodes' disposer, the continuation's state). */
@Suppress("ClassName") object ie {
    @JvmField val a = ie

    @Suppress("UNCHECKED_CAST")
    fun putObjectVolatile(target: Any, field: AtomicReferenceFieldUpdater<*, Any?>, value: Any?) =
        (field as AtomicReferenceFieldUpdater<Any, Any?>).set(target, value)

    @Suppress("UNCHECKED_CAST")
    fun getObjectVolatile(target: Any, field: AtomicReferenceFieldUpdater<*, Any?>): Any? =
        (field as AtomicReferenceFieldUpdater<Any, Any?>).get(target)
}

/** awaitAll's state: the deferreds and how many have not completed yet. */
@Suppress("ClassName") class vi(@JvmField val deferreds: Array<e70<Any?>>) {
    @JvmField val notCompleted = AtomicInteger(deferreds.size)
}

/**
 * awaitAll's completion handler on one deferred: a failure resumes the continuation with it and
 * disposes of the others' handlers; the last success resumes it with every value in order.
 */
@Suppress("ClassName") class ti(private val awaitAll: vi, private val continuation: aq<Any?>) : (Throwable?) -> Unit {
    @JvmField var o: DisposableHandle? = null
    @Volatile @JvmField var disposer: Any? = null

    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            continuation.resumeWith(Result.failure(cause))
            (disposer as ui?)?.b()
        } else if (awaitAll.notCompleted.decrementAndGet() == 0) {
            continuation.resumeWith(Result.success(awaitAll.deferreds.map { it.getCompleted() }))
        }
    }

    companion object {
        @JvmField val q: AtomicReferenceFieldUpdater<ti, Any?> = AtomicReferenceFieldUpdater.newUpdater(ti::class.java, Any::class.java, "disposer")
    }
}

/** Disposes of every node's completion handler (b), also when the awaiting continuation is cancelled. */
@Suppress("ClassName") class ui(private val nodes: Array<ti>) : (Throwable?) -> Unit {
    fun b() = nodes.forEach { it.o?.dispose() }

    override fun invoke(cause: Throwable?) = b()
}
