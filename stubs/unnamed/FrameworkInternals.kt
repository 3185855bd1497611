/*
 * Stand-ins for library internals that first-commit framework files extend or call (Guava's text
 * format and base encoding, kotlinx.coroutines' event-loop tasks and job nodes,
 * protobuf's byte hashing, small marker types, the continuation names suspend frames are made
 * with, ScanRunner's session and target): the called members only.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Guava's lenient format (each %s takes the next argument) and a number between two texts. */
object TextFormat {
    @JvmStatic fun format(template: String, vararg args: Any?): String {
        val out = StringBuilder()
        var start = 0
        var next = 0
        while (next < args.size) {
            val at = template.indexOf("%s", start)
            if (at < 0) break
            out.append(template, start, at).append(args[next++])
            start = at + 2
        }
        return out.append(template, start, template.length).toString()
    }

    @JvmStatic fun concat(value: Long, prefix: String, suffix: String): String = prefix + value + suffix
}

/**
 * A padded base encoding over an alphabet, as Guava's: subclasses encode whole chunks, and
 * encodeTail writes a short last chunk with its padding. BASE64 is the standard padded Base64.
 */
abstract class BaseEncoder(@JvmField val encoding: AlphabetEncoding, @JvmField val paddingChar: Char) {
    @Throws(IOException::class)
    abstract fun encodeBlocks(target: StringBuilder, bytes: ByteArray, length: Int)

    fun encodeTail(target: StringBuilder, bytes: ByteArray, offset: Int, length: Int) {
        var bits = 0L
        for (i in 0 until length) {
            bits = (bits or (bytes[offset + i].toLong() and 0xFF)) shl 8
        }
        val shift = (length + 1) * 8 - encoding.bitsPerChar
        var done = 0
        while (done < length * 8) {
            target.append(encoding.alphabet[(bits ushr (shift - done)).toInt() and encoding.mask])
            done += encoding.bitsPerChar
        }
        while (done < encoding.bytesPerChunk * 8) {
            target.append(paddingChar)
            done += encoding.bitsPerChar
        }
    }

    fun encode(bytes: ByteArray): String = StringBuilder().also { encodeBlocks(it, bytes, bytes.size) }.toString()

    companion object {
        @JvmField val BASE64: BaseEncoder =
            Base64Encoder("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
    }
}

open class BaseException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

/** A job's completion node: told of the failure that ends the job. */
abstract class Subscriber {
    abstract fun isCancellable(): Boolean
    abstract fun onError(cause: Throwable?)
}

/** A cancellable continuation's cancel handler. */
interface CancelHandler

/** An event loop; B() is the thread it runs on. */
abstract class jg0 {
    abstract fun B(): Thread
}

/** A task the event loop runs once its time comes. */
abstract class ScheduledBase(@JvmField val nanoTime: Long) : Runnable {
    override fun toString() = "Delayed[nanos=$nanoTime]"
}

interface TaskBody : Runnable

/** A suspending operation that its continuation frame re-enters. */
interface SuspendingTask {
    fun execute(continuation: Continuation<Any?>): Any?
}

/** protobuf's partial hash: h = 31 * h + byte over a range. */
object ByteHashing {
    @JvmStatic fun hash(initial: Int, offset: Int, length: Int, bytes: ByteArray): Int {
        var hash = initial
        for (i in offset until offset + length) hash = hash * 31 + bytes[i]
        return hash
    }
}

/** A message field parsed only when read; it cannot be hashed as a map value. */
abstract class LazyMessage

/** A reversible ordering, as Guava's: reversing one gives an ordering over the same values backwards. */
abstract class ComparatorBase(kind: Int) : Comparator<Any?> {
    open fun getOriginal(): ComparatorBase = ReverseComparator(this)
}

/** A counter that completes with a value when it reaches zero. */
abstract class pj {
    @JvmField var a = 0
    abstract fun e(value: Any?)
}

/** A view whose delegate is told when its content changed. */
abstract class NotifyingView {
    @JvmField var delegate: NotifyingView? = null
    abstract fun notifyChange(sync: Boolean, notifyForDescendants: Boolean)
}

/** A list of longs with room for the given count. */
class LongStore(capacity: Int) {
    @JvmField var content = LongArray(capacity)
}

/** A value that only its kind tells apart. */
class ByteWrapper(@JvmField val kind: Byte)

enum class DefaultValue { PRIMARY, SECONDARY }

abstract class BaseSpec(source: Any?, flags: Int)

/** The lifecycle that a view-model scope follows: its state, and the observers told of each state it moves to. */
abstract class ViewModelScope {
    abstract val state: LifecycleState
    abstract fun addObserver(observer: ObserverEntry)
    abstract fun removeObserver(observer: ObserverEntry)
}

interface ScopeSource {
    fun getSource(): ViewModelScope
}

interface FlagSpec
abstract class Component
interface ItemKey
abstract class Key
abstract class FallbackBase
interface SchedulerBase
interface Ticket
interface Request
interface RequestContext

/** Kotlin's CallableReference: a reference's receiver, owner, name and signature, and its reflected form once computed. */
abstract class CallableRef(
    @JvmField val receiver: Any?,
    private val owner: Class<*>?,
    @JvmField val name: String,
    @JvmField val signature: String,
    isTopLevel: Boolean,
) {
    @JvmField var reflected: ReflectedCallable? = null

    fun getOwner(): Any? = owner

    abstract fun computeReflected(): ReflectedCallable
}

interface ReflectedCallable
interface ReflectedProperty : ReflectedCallable

object HashMix {
    /** (hash + text's hash) * factor, the step of a field-by-field hash. */
    @JvmStatic fun mixString(hash: Int, factor: Int, text: String): Int = (hash + text.hashCode()) * factor
}

/** A continuation that a result consumer resumes. */
interface ContinuationHandle : Continuation<Any?>

/** SuspendStateMachine's name for the continuation it is made with: a ContinuationHandle. */
interface Completion : ContinuationHandle

/** ScanContinuation's name for the continuation it is made with: a ContinuationHandle. */
interface ContinuationRef : ContinuationHandle

/** Any continuation as the handle a frame above is made with: its context and its results are completion's. */
class ForwardingContinuation(@JvmField val completion: Continuation<Any?>) : Completion, ContinuationRef {
    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}

/** What ScanRunner runs: scan, a suspend call in compiled form, answers whether the pass over target changed anything. */
interface ScanSession {
    fun scan(target: ScanTarget, continuation: Continuation<Any?>): Any?
}

/** What a ScanSession passes over. */
interface ScanTarget
