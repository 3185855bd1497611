/*
 * Stand-ins for collection internals that first-commit list, iterator and sequence views extend
 * or call (Kotlin's and Guava's list bases, index checks and their error texts, a multimap's
 * key-set parts, the split and generator sequences' iterators): the called members only.
 */
package unnamed

/** A read-only list by its size and get, as Kotlin's AbstractList. */
abstract class BaseList(kind: Int) : AbstractList<Any?>()

/** A list the sub-list views read from. */
interface ListSource : MutableList<Any?>

/** A list counted by count(), read by get. */
interface ReadOnlyList {
    fun count(): Int
    fun get(index: Int): Any?
}

/** Kotlin's read-only marker (KeyedIterable) under the names a read-only iterator and a sequence's iterable view use. */
interface ReadOnlyMarker : KeyedIterable
interface ChunkSource : KeyedIterable

object Preconditions {
    @JvmStatic fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

object Messages {
    @JvmStatic fun joinInts(first: Int, second: Int, prefix: String, middle: String): String = prefix + first + middle + second
}

object IterationErrors {
    @JvmStatic fun noMoreElements(): Nothing = aw0.o()
}

object IndexErrors {
    @JvmStatic fun outOfBounds(message: String?): Nothing = throw NoSuchElementException(message)
}

/** A map of collections that counts their values together. */
abstract class OwnerMap {
    @JvmField var totalSize = 0
}

/** Walks a map-of-collections' keys; remove drops a key's whole collection from the owner's count. */
class KeySetIterator(private val view: KeySetView, private val entries: MutableIterator<MutableMap.MutableEntry<Any?, Any?>>) :
    MutableIterator<Any?> {
    private var current: MutableMap.MutableEntry<Any?, Any?>? = null

    override fun hasNext() = entries.hasNext()

    override fun next(): Any? = entries.next().also { current = it }.key

    override fun remove() {
        val entry = checkNotNull(current) { "no further element to remove" }
        val values = entry.value as MutableCollection<*>
        entries.remove()
        view.owner.totalSize -= values.size
        values.clear()
        current = null
    }
}

/** Finds the next delimiter at or after a start index: its index and length, or null when none is left. */
interface DelimiterFinder : Function2<CharSequence, Int, Pair<Int, Int>?>

/** The ranges between delimiters of a split sequence's text. */
class DelimitedRangesIterator(private val sequence: SplitSequence) : Iterator<IntRange> {
    private val input = sequence.source as CharSequence
    private var start = 0
    private var done = false

    override fun hasNext() = !done

    @Suppress("UNCHECKED_CAST")
    override fun next(): IntRange {
        if (done) throw NoSuchElementException()
        val match = (sequence.splitter as DelimiterFinder).invoke(input, start)
        if (match == null) {
            done = true
            return start until input.length
        }
        val range = start until match.first
        start = match.first + maxOf(match.second, 1)
        return range
    }
}

/** A generator sequence's values: the seed, then each next value until one is null. */
class GeneratorIterator(private val sequence: SplitSequence) : Iterator<Any?> {
    private var next: Any? = null
    private var state = -2

    private fun advance() {
        next = if (state == -2) (sequence.source as ClickAction).invoke() else (sequence.splitter as Invokable).invoke(next)
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) advance()
        return state == 1
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        state = -1
        return next
    }
}

/** Iterates a split sequence. */
class SplitIterator(sequence: SplitSequence) : Iterator<Any?> by sequence.iterator()

/** Kotlin's mutable-iterator marker. */
interface CursorContract : kotlin.jvm.internal.markers.KMutableIterator

object Exceptions {
    @JvmStatic fun throwNoSuchElement(): Nothing = aw0.o()
}

/** A builder's slot seen as a map entry: its key and value. */
class ListItemView(private val state: ListState, private val index: Int) : Map.Entry<Any?, Any?> {
    override val key: Any? get() = state.primitives[index]
    override val value: Any? get() = state.objects?.get(index)
}
