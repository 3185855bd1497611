/*
 * Stand-ins for the Kotlin stdlib and androidx.collection internals that the first-commit
 * ChunkWriteJob (the body of an ordered set's iterator) and GestureCoroutine name: tb2 a restricted
 * suspending lambda (SuspendLambdaBase of two arguments), ui2 the sequence builder's iterator (b yields a value
 * and suspends the body until the next hasNext), en1 an ordered set's view with its storage
 * (OrderedSetStorage: elements, link words and head), and ap0 its iterator's place (the index of
 * the element last handed out). Nothing in the app iterates such a set yet.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspending lambda of two arguments that may suspend only through its receiver (a restricted scope). */
@Suppress("ClassName")
abstract class tb2(completion: i00?) : SuspendLambdaBase(2, completion)

/**
 * The sequence builder's iterator: start binds a body to it (as receiver and completion), hasNext
 * runs the body until it yields through b or ends, next hands out the value yielded.
 */
@Suppress("ClassName")
class ui2 : Iterator<Any?>, Continuation<Any?> {
    private var nextStep: Continuation<Any?>? = null
    private var nextValue: Any? = null
    private var ready = false
    private var done = false

    fun start(body: SuspendLambdaBase) {
        nextStep = body.p(this, this)
    }

    /** Yields value and suspends continuation until the value is taken. */
    fun b(value: Any?, continuation: i00): Any? {
        nextValue = value
        ready = true
        nextStep = continuation
        return COROUTINE_SUSPENDED
    }

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val step = nextStep ?: return false
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue.also { nextValue = null }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /** The body has ended. */
    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
        done = true
    }
}

/**
 * An ordered set's storage: its elements (b), one link word per slot (c: the previous slot's index
 * in bits 0..30, the next one's in bits 31..61, all ones for none) and the first slot (e).
 */
class OrderedSetStorage(@JvmField val b: Array<Any?>, @JvmField val c: LongArray, @JvmField val e: Int)

/** An ordered set as a collection view over its storage (k). */
@Suppress("ClassName")
class en1(@JvmField val k: OrderedSetStorage)

/** An iterator's place in an ordered set: the slot of the element it handed out last (k, -1 for none). */
@Suppress("ClassName")
class ap0 {
    @JvmField var k = -1
}
