/*
 * Stand-ins for the Compose UI, runtime and text internals FlowMapper's framework kinds cast their
 * target to, which no registry serves for Android here: a node's style local and the snapshot of
 * it (kind 1), a pager's item under an offset (6), the snapshot observer's changed sets (7), the
 * slots of a subcompose layout (8), the text nodes that drop a substitution (9, 14), a node placed
 * with an offset and a scale (12) and the text-input host whose plain connection is made (13).
 * ScatterSlots keeps values in groups of eight slots as Compose's scatter sets and maps do: each
 * metadata long packs eight one-byte tags, below 128 for a slot in use and 0x80 for a free one,
 * and the last group has seven slots.
 */
package unnamed

/** Slots grouped by eight under one-byte tags, as FlowMapper scans them (kinds 7 and 8). */
open class ScatterSlots {
    @JvmField var values: Array<Any?> = arrayOfNulls(7)
    @JvmField var metadata: LongArray = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)
    private var count = 0

    fun add(value: Any?) {
        if (values.indexOf(value) in 0 until count) return
        put(value)
    }

    /** Takes the next free slot for value. */
    protected fun put(value: Any?) {
        if (count == values.size) {
            val groups = values.size / 8 + 1
            values = values.copyOf(groups * 16 - 1)
            metadata = LongArray(groups * 2 + 1) { EMPTY_GROUP }.also { metadata.copyInto(it, 0, 0, groups) }
        }
        val slot = count++
        values[slot] = value
        metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
    }

    fun isEmpty(): Boolean = count == 0

    fun clear() {
        values.fill(null)
        metadata.fill(EMPTY_GROUP)
        count = 0
    }

    companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}

/**
 * Compose's scatter set: the changed states one observer has not been told of yet, or the global
 * snapshot's modified states (AppState.INSTANCE.connection); isActive tells whether it holds any.
 */
open class ActiveConnection : ScatterSlots() {
    open fun isActive(): Boolean = !isEmpty()
}

/**
 * Compose's scatter map (a subcompose layout's nodes, node states and handles by key): get, set,
 * remove and contains by key, and its values in the scatter slots FlowMapper kind 8 scans.
 */
class SlotMap : ScatterSlots() {
    private val map = LinkedHashMap<Any?, Any?>()
    fun get(key: Any?): Any? = map[key]
    fun set(key: Any?, value: Any?) { map[key] = value; refill() }
    fun remove(key: Any?): Any? = map.remove(key).also { refill() }
    fun contains(key: Any?): Boolean = map.containsKey(key)

    private fun refill() {
        clear()
        for (value in map.values) put(value)
    }
}

fun interface ValueCallback {
    fun invoke(value: Any?)
}

/** An observed scope's changed states and what is told of each. */
class ObservedScopeMap(@JvmField val callback: ValueCallback) {
    @JvmField val pending = ActiveConnection()
}

/** The snapshot observer's side that hands changes out (kind 7): its scopes, and whether a pass is running. */
class Holder {
    @JvmField val lock = Any()
    @JvmField var applying = false
    @JvmField val entries = NodeArray(0, arrayOfNulls(16))

    /** Whether a scope still has changes to hand out. */
    fun hasPending(): Boolean {
        for (index in 0 until entries.size) if (!(entries.items[index] as ObservedScopeMap).pending.isEmpty()) return true
        return false
    }
}

/** What a subcompose layout's state is reached through (kind 8). */
interface SessionHolder {
    fun state(): LayoutState
}

/** A node's style values as a composition local holds them, and the copy a node keeps (kind 1). */
class StyleValues(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
class StyleSnapshot(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

open class StyledNode : DrawingNode() {
    @JvmField var source: StyleValues? = null
    @JvmField var snapshot: StyleSnapshot? = null
}

object LocalKeys {
    /** The style local; none is provided unless a screen provides one. */
    @JvmField val STYLE = LocalKey({ null }, 0)
}

/** Compose's currentValueOf for a node: the value its layout node's composition locals bind to the key, else the key's default. */
object NodeLocals {
    @JvmStatic fun currentValueOf(node: ModifierNode, key: LocalKey): Any? {
        val locals = node.layoutNode?.compositionLocals ?: return key.defaultValue()
        return (locals.get(key) as LocalValue?)?.value ?: key.defaultValue()
    }
}

/** A pager's offset under the pointer and its layout, which finds the item at a packed offset (kind 6). */
abstract class ItemLayout {
    abstract fun itemAt(offset: Long): Any?
}

class ItemPager(@JvmField val offsetState: ObservableValue, @JvmField val layout: ItemLayout)

/** The text nodes whose substitution (the translated text shown instead) is dropped (kinds 9 and 14). */
open class BasicTextNode : DrawingNode() {
    @JvmField var substitution: Any? = null
}

open class AnnotatedTextNode : DrawingNode() {
    @JvmField var substitution: Any? = null
}

/** A packed IntSize kept in a state. */
class IntSizeValue(@JvmField val packedValue: Long)

/** Content moved by an offset and scaled about the centre of its size (kind 12, ScoreboardLambda kind 24's owner). */
open class PositionedNode(@JvmField var offsetX: Float, @JvmField var offsetY: Float, @JvmField var scale: Float, @JvmField val sizeState: StateHolder) : dx2

object GeometryMath {
    /** Where the content's top left lands, packed as an Offset: scaled by [scale] about the centre of [packedSize], then moved. */
    @JvmStatic fun compute(offsetX: Float, offsetY: Float, scale: Float, packedSize: Long): Long {
        val width = (packedSize shr 32).toInt().toFloat()
        val height = packedSize.toInt().toFloat()
        val x = offsetX + width * (1f - scale) / 2f
        val y = offsetY + height * (1f - scale) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The view a text-input session's plain connection is made on (kind 13). */
open class TextInputHost(@JvmField val view: android.view.View)

/** The empty set under the name FlowMapper kind 5 reads: EmptyItemSet's. */
object EmptySetValue {
    @JvmField val INSTANCE: Set<*> = EmptyItemSet.INSTANCE
}
