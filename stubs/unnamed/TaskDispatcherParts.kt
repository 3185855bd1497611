/*
 * Stand-ins for the library types TaskDispatcher's kinds name (Compose UI's popup host, draw
 * context and markers, lazy-list prefetch and layout parts, the saveable registry, text span
 * ranges, Media3's listener registration around an extractor): called members only.
 */
package unnamed

import android.os.Handler
import kotlinx.coroutines.Job

/** A lazy layout's main-axis setting (cu1 is the orientation). */
open class Layout2(@JvmField val orientation: cu1)

/** Keeps the summed main-axis extent of a measured item. */
class Extent { @JvmField var value = 0; fun update(extent: Int) { value = extent } }
class Owner {
    @JvmField val extent = Extent()
    /** Hears the largest of a flow layout's row sizes (HomeScreenBuilder kind 3). */
    @JvmField var callback: Invokable? = null
}

/** A measured item's sizes, each two ints packed in a long (width high, height low). */
class PackedSizeList(private val values: LongArray) {
    fun size(): Int = values.size
    fun get(index: Int): Long = values[index]
}
open class MeasuredItem(@JvmField val sizes: PackedSizeList?)

interface KeyedLookup { fun get(key: Any?): Any? }
class ResourceEntry(@JvmField val key: Any?)
/** A semantics node on screen with its bounds (SemanticsNodeWithAdjustedBounds): whether enabled, and the node (holder). */
class LoopBlock(@JvmField val enabled: Boolean) {
    @JvmField var holder: SemanticsTreeNode? = null
}

/** Binds an input-connection factory to the callback that starts the session. */
class FactoryBinding(@JvmField val factory: InputConnectionFactory, @JvmField val callback: Any?)

interface PositionProvider
interface PopupHost {
    fun setPositionProvider(provider: PositionProvider)
    fun updatePosition()
}

/** What a disposable effect hands back; kind 0 has nothing to undo. */
class DisposeAction(@JvmField val kind: Byte) { fun dispose() {} }

class BindingEntry { @JvmField var job: Job? = null }
class BindingOwner { @JvmField var continuation: Resumable? = null }

/** Media3's listener registration around an extractor. */
class ListenerRegistry {
    @JvmField val listeners: MutableList<Any?> = ArrayList()
    companion object {
        @JvmStatic fun register(registry: Any?, listener: Any?) { (registry as ListenerRegistry).listeners.add(listener) }
    }
}
fun interface RegistryProvider { fun get(): RegistryHolder }
class ListenerSource(@JvmField val registry: ListenerRegistry?, @JvmField val provider: RegistryProvider?)
internal class ListenerBinding(@JvmField val listener: Any?, @JvmField val extractor: ExtractorWrapper?)
internal class ExtractorCallback(@JvmField val extractor: ExtractorWrapper)
internal class ExtractorListener(@JvmField val extractor: ExtractorWrapper, @JvmField val callback: ExtractorCallback)
/** Undoes a registration: kind 0 a listener source's binding, kind 1 a saveable value. */
class DisposeBinding(@JvmField val owner: Any?, @JvmField val value: Any?, @JvmField val kind: Byte)

/** A size compared by value. */
data class SizeBox(val width: Int, val height: Int)

/** Compose's marker drawing over a canvas: a list item drawn at an offset, or mirrored. */
class ImmutableListItem(@JvmField val value: Any?)
class MarkerStyle(@JvmField val value: Any?)
open class MarkerCanvas(@JvmField val density: Float) {
    @JvmField val drawn: MutableList<Any?> = ArrayList()
    fun toPx(dp: Float): Float = dp * density
    companion object {
        @JvmStatic fun drawWith(canvas: MarkerCanvas, item: ImmutableListItem, style: Any?) { canvas.drawn.add(item.value) }
        @JvmStatic fun drawFlipped(canvas: MarkerCanvas, item: ImmutableListItem, x: Float, y: Float) { canvas.drawn.add(item.value) }
        @JvmStatic fun drawNormal(canvas: MarkerCanvas, item: ImmutableListItem, x: Float, y: Float) { canvas.drawn.add(item.value) }
    }
}

/** A state's owner that it can be detached from. */
abstract class AbstractState
interface StateOwner { fun detach(state: AbstractState) }
class MutableInt(@JvmField val owner: StateOwner)

/**
 * Compose's draw scope: the content under a modifier, then what the modifier adds, drawn on
 * [canvas] at [density] pixels a dp, in an area of [size].
 */
abstract class DrawScope {
    abstract val canvas: android.graphics.Canvas?
    @JvmField var density = 1f
    @JvmField var size = DrawSize(0L)
    abstract fun drawContent()
    /** drawContent under the name HomeScreenBuilder's cursor calls it by. */
    fun begin() = drawContent()
    fun toPx(dp: Float): Float = dp * density

    /** Compose's drawLine: a line in the brush from [start] to [end] (packed x, y floats), [strokeWidth] wide, at [alpha]. */
    fun drawTrack(brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float) {
        val target = canvas ?: return
        val startX = o73.b(start)
        val startY = o73.c(start)
        val endX = o73.b(end)
        val endY = o73.c(end)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.style = android.graphics.Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        brush.applyTo(paint, android.graphics.RectF(minOf(startX, endX), minOf(startY, endY), maxOf(startX, endX), maxOf(startY, endY)))
        paint.alpha = (paint.alpha * alpha.coerceIn(0f, 1f)).toInt()
        target.drawLine(startX, startY, endX, endY, paint)
    }
}

/** A draw area's size: width's and height's float bits packed high and low. */
class DrawSize(private val value: Long) { fun packed(): Long = value }
class ShapeOutline(@JvmField val path: android.graphics.Path)
interface ScreenDensity
interface DrawDirection
interface DrawTarget {
    fun save()
    fun restore()
    companion object {
        /** A rectangle in the default colour, offset and size (the longs, by the defaults mask): the stand-in draws nothing. */
        @JvmStatic fun applyDefaults(target: DrawTarget, color: Long, topLeft: Long, size: Long, defaults: Int) {}
    }
}
interface LayerHandle
class DrawContextState {
    private var density: ScreenDensity? = null
    private var direction: DrawDirection? = null
    private var target: DrawTarget? = null
    private var size = 0L
    @JvmField var layer: Any? = null
    fun getDensity(): ScreenDensity? = density
    fun setDensity(value: ScreenDensity?) { density = value }
    fun getDirection(): DrawDirection? = direction
    fun setDirection(value: DrawDirection?) { direction = value }
    fun getTarget(): DrawTarget? = target
    fun setTarget(value: DrawTarget?) { target = value }
    fun getSize(): Long = size
    fun setSize(value: Long) { size = value }
}
abstract class DrawSurface : DrawScope() {
    private val context = DrawContextState()
    fun getDrawContext(): DrawContextState = context
    companion object {
        /** Draws the outline's path on the scope's canvas when the scope has one. */
        @JvmStatic fun drawOutline(scope: DrawScope, outline: ShapeOutline, color: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {
            (scope as? CanvasDrawScope)?.canvas?.drawPath(outline.path, android.graphics.Paint().apply { this.style = android.graphics.Paint.Style.STROKE })
        }
    }
}
/** A draw scope over an Android canvas. */
abstract class CanvasDrawScope : DrawScope()
/** A block that draws on a draw scope; as a two-argument draw block (ComposerScope) it draws on the scope it is handed first. */
fun interface DrawBlock : ComposerScope {
    fun draw(scope: DrawScope)
    override fun invoke(scope: Any?, with: Any?): Any? {
        draw(scope as DrawScope)
        return Unit
    }
}

interface FilterInput
interface FilterTarget
fun interface FilterCondition { fun test(input: FilterInput): Any }

class CallbackHost(@JvmField val handler: Handler)
interface PendingTask : Runnable

/** A lazy list's or grid's scroll position and the prefetch scope of its next items. */
interface LazyListPosition { fun getFirstVisibleIndex(): Int }
abstract class GridState(@JvmField val layoutInfoState: ObservableValue) {
    @JvmField var hasApproachLayout = false
    @JvmField var approachLayoutInfo: w51? = null
    abstract fun getFirstVisibleIndex(): Int
}
class PrefetchScope(@JvmField val limit: Int) {
    @JvmField val scheduled: MutableList<Int> = ArrayList()
    fun schedule(index: Int) { scheduled.add(index) }
}

/** The current snapshot as the files read it; this composer keeps no read observer apart. */
class Snapshot(@JvmField val snapshot: androidx.compose.runtime.snapshots.Snapshot) { fun getReadObserver(): Invokable? = null }

/** Text spans: an item's span lengths from its start index, and byte ranges packed in a long. */
class SpanLength(@JvmField val value: Long)
class OffsetGroup(@JvmField val start: Int, @JvmField val lengths: List<SpanLength>)
interface RefinerImpl {
    fun offsetsFor(index: Int?): OffsetGroup
    fun lengthOf(index: Int): Int
}
class SpanIndexer(@JvmField val refiner: RefinerImpl) {
    fun range(start: Int, length: Int): Long = (start.toLong() shl 32) or (length.toLong() and 0xffffffffL)
}
class RangeValue(@JvmField val packed: Long)
abstract class SpanNavigator(@JvmField val mode: Int) {
    abstract fun create(index: Int, range: Long, from: Int, to: Int, mode: Int): Any?
}

/** Compose's saveable registry and one registered entry. */
class SaveableKey(@JvmField val key: String)
class SaveableRegistry {
    @JvmField val registered: MutableList<Any?> = ArrayList()
    fun register(value: Any?) { registered.add(value) }
}
class SaveableHolder(@JvmField val registry: SaveableRegistry, @JvmField val map: Map<*, *>, @JvmField val key: SaveableKey)

/** Records values with the timestamp source each came with, in call order. */
class RecordedValue(@JvmField val value: Any?, @JvmField val source: TimestampSource)
class ValueRecorder { @JvmField val entries: MutableList<RecordedValue> = ArrayList() }

/** Whether a load has finished. */
interface LoadState { fun isLoaded(): Boolean }

/** A lazy list's content builder: count items, their keys, and each item's composable content. */
interface ListBuilderScope {
    fun addItems(count: Int, keys: Invokable?, content: ComposableLambda)
    companion object {
        @JvmStatic fun items(scope: ListBuilderScope, count: Int, keys: Invokable?, content: ComposableLambda) = scope.addItems(count, keys, content)
    }
}

/** Reads the next JSON value as text: null for a JSON null, numbers and booleans as written. */
object JsonValues {
    @JvmStatic fun nextStringOrNull(reader: android.util.JsonReader): String? = when (reader.peek()) {
        android.util.JsonToken.NULL -> { reader.nextNull(); null }
        android.util.JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        android.util.JsonToken.BEGIN_OBJECT, android.util.JsonToken.BEGIN_ARRAY -> { reader.skipValue(); null }
        else -> reader.nextString()
    }
}

object CharSequences { @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim() }

/** Runs a view-attachment holder's session step; kind 2 starts the text-input session. */
class HolderCallback(@JvmField val holder: ViewAttachmentHolder, @JvmField val kind: Byte)
