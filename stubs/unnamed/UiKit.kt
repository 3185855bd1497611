/*
 * Stand-ins for Compose UI, foundation and TV-material entry points under the second set of names
 * some screens use (Updater, NodeSetters, TextKit, SurfaceKit, Spacing ...). Each hands on to the
 * one implementation in Foundation.kt, MeasurePolicies.kt and Modifier2.kt; the image, density and
 * lazy-list pieces that only these names use are here too.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** The node setters the screens hand to Updater.set; the same objects as ComposeUiNode's. */
open class NodeSetter(kind: Int) : SetterBlock(kind)

object NodeSetters {
    @JvmField val MEASURE_POLICY: NodeSetter = ComposeUiNode.setMeasurePolicy
    @JvmField val LOCAL_MAP: NodeSetter = ComposeUiNode.setCompositionLocals
    @JvmField val HASH: NodeSetter = ComposeUiNode.setCompositeKeyHash
    @JvmField val MODIFIER: NodeSetter = ComposeUiNode.setModifier
    @JvmField val SET_KEY_HASH: NodeSetter = ComposeUiNode.setCompositeKeyHash
    @JvmField val SET_LOCALS: NodeSetter = ComposeUiNode.setCompositionLocals
    @JvmField val SET_MEASURE_POLICY: NodeSetter = ComposeUiNode.setMeasurePolicy
    @JvmField val SET_MODIFIER: NodeSetter = ComposeUiNode.setModifier
}

object NodeKit {
    @JvmField val CONSTRUCTOR = IndexedLambda(IndexedLambda.LAYOUT_NODE)
}

object Updater {
    @JvmStatic fun set(setter: SetterBlock, composer: Composer, value: Any?) = ComposeUtils.setValue(setter, composer, value)
    @JvmStatic fun syncHash(composer: Composer) = ComposeUtils.emitFirstFrameOnce(composer)
}

object HashUpdater {
    @JvmStatic fun setHash(hash: Int, composer: Composer, setter: SetterBlock, same: Composer) = ComposeHelpers.setHashCode(hash, composer, setter, same)
}

object TextKit {
    @JvmStatic fun text(text: String, modifier: Modifier2?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int,
        changed1: Int, defaults: Int) = TextComposables.Text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object BoxKit {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier2, composer: Composer, changed: Int) = BoxLayouts.box(modifier, composer, changed)
}

object RowKit {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) =
        Rows.row(arrangement, alignment, composer, changed)
}

object ColumnKit {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) =
        Layouts.columnPolicy(arrangement, alignment, composer, changed)
}

object SpacerKit {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier2) = Dividers.divider(composer, modifier)
}

object Padding {
    @JvmStatic fun padding(modifier: Modifier2, horizontal: Float, vertical: Float): Modifier2 =
        modifier.then(PaddingElement(horizontal, vertical, horizontal, vertical))
}

object SurfaceKit {
    @JvmStatic fun clickableSurface(onClick: Function0<*>?, modifier: Modifier2, onLongClick: Any?, enabled: Boolean, shapes: SurfaceParams,
        colors: SurfaceColors, scale: SurfaceScale, border: SurfaceBorderSet, glow: Any?, content: Any, composer: Composer, changed: Int, changed1: Int,
        defaults: Int) = Surfaces.surface(onClick, modifier, onLongClick, enabled, shapes, colors, scale, border, glow, content, composer, changed, changed1, defaults)
}

object SurfaceDefaults {
    @JvmStatic fun colors(container: Long, content: Long, focusedContainer: Long, focusedContent: Long, composer: Composer, changed: Int, defaults: Int) =
        FlowCollectors.buttonColors(container, content, focusedContainer, focusedContent, composer, changed, defaults)

    /** Borders by state; bit 2 of [defaults] clear means the given border is the focused one. */
    @JvmStatic fun border(border: SurfaceBorder, composer: Composer, defaults: Int) =
        if (defaults and 1 == 0) SurfaceBorderSet(border, border) else SurfaceBorderSet(null, if (defaults and 2 == 0) border else null)
}

/** The five shapes of a clickable surface, as some screens name them. */
open class ActionCardPalette(shape: Shape, focusedShape: Shape, pressedShape: Shape, disabledShape: Shape, focusedDisabledShape: Shape) :
    SurfaceParams(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

open class Spacing(spacing: Float, kind: AlignLambda?) : Arrangement(spacing, kind) {
    /**
     * A lazy grid's fixed number of columns (Compose's GridCells.Fixed), as the follow-teams grid
     * builds it under this name (ListColumn.column reads it); 0 for a spacing.
     */
    @JvmField var count = 0

    constructor(count: Int) : this(0f, null) {
        this.count = count
    }
}

open class AlignLambda(kind: Byte) : ArrangementKind(kind)

open class RoundedShape(radius: Float) : RoundedRectangleShape(radius)

open class RoundShape(percent: Int) : RoundedRectangleShape(0f, percent)

object RoundShapes {
    @JvmField val FULL = RoundShape(50)
}

object CircleShapes {
    @JvmField val CIRCLE = Shapes.CIRCLE
}

object Units {
    @JvmStatic fun sp(value: Int): Long = Sizes.sp(value)
    @JvmStatic fun textUnit(value: Float, type: Long): Long = TextStyle.textUnit(value, type)
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object Lambdas {
    /** A composable lambda kept in a slot under the key: SharedHelpers' rememberKeyed. */
    @JvmStatic fun composableLambda(key: Int, block: ContentBlock, composer: Composer): pw = rememberKeyed(key, block, composer as ComposerImpl)

    /** composableLambda under the name PlaylistSettings calls it by. */
    @JvmStatic fun rememberLambda(key: Int, block: ContentBlock, composer: Composer): pw = composableLambda(key, block, composer)
}

/** The scope a row's content is called with. */
object RowScopeImpl

/**
 * The scope a column hands its content (ColumnScopeInstance); the plain column policy reads nothing from it. A dialog
 * panel's column is its content's scope, so it is also the DialogScope the dialogs cast to.
 */
object ColumnScopeImpl : DialogScope()

/** Screen density, for turning dp into pixels. */
class Density(@JvmField val density: Float, @JvmField val fontScale: Float) {
    fun toPx(dp: Float): Float = dp * density
}

object Locals {
    @JvmField val DENSITY = LocalKey(object : Function0<Density> { override fun invoke() = Density(1f, 1f) }, 1)
    /** The view configuration local (oy.m) under the name HomeScreenBuilder's kind 1 reads it by. */
    @JvmField val imeOptionsKey: LocalKey = oy.m
}

object States {
    @JvmStatic fun mutableStateOf(value: Any?): ValueState = SnapshotMutableState(value)
}

/** An image the renderer can draw: the bitmap. */
class BitmapImage(@JvmField val bitmap: Bitmap)

/** How an image fills its node: PRIMARY crops to fill, SECONDARY fits inside. */
enum class ImageScale { PRIMARY, SECONDARY }

object ComposeUi {
    @JvmStatic fun background(modifier: Modifier2, color: Long, shape: Shape?): Modifier2 = UiHelpers.withBackgroundColor(modifier, color, shape)

    @JvmStatic fun borderStroke(width: Float, color: Long) = BorderModifier(width, SolidBrush(color), Shapes.rectangle())

    @JvmStatic fun image(image: BitmapImage, modifier: Modifier2, scale: ImageScale, composer: Composer, changed: Int) =
        Nodes.emitLeaf(composer, modifier.then(ImageElement(image, scale)))

    @JvmStatic fun launchedEffect(block: SuspendBlock, composer: Composer, key: Any?) = Effects.launched(composer, key, block)
}

class ImageElement(@JvmField val image: BitmapImage, @JvmField val scale: ImageScale) : ModifierElement() {
    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val bitmap = image.bitmap
        val sx = bounds.width() / bitmap.width
        val sy = bounds.height() / bitmap.height
        val s = if (scale == ImageScale.PRIMARY) maxOf(sx, sy) else minOf(sx, sy)
        val w = bitmap.width * s
        val h = bitmap.height * s
        canvas.save()
        canvas.clipRect(bounds)
        canvas.drawBitmap(bitmap, null, RectF(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2),
            Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.restore()
    }

    override fun equals(other: Any?) = other is ImageElement && other.image === image && other.scale == scale
    override fun hashCode() = System.identityHashCode(image)
}

/** Content padding of a list, in dp (start, top, end, bottom). */
open class Insets(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/**
 * What a list's content lambda adds items to: each item is a composable of (scope, composer, flags). The lists
 * hand the items their ListItems as the scope, so it is also the item scope the screens cast to (SectionScope).
 */
class ListItems : SectionScope(), ListBuilderScope {
    @JvmField val keys = ArrayList<Any?>()
    @JvmField val contents = ArrayList<Function3<Any?, Any?, Any?, Any?>>()

    fun item(key: Any?, content: Function3<Any?, Any?, Any?, Any?>) {
        keys.add(key)
        contents.add(content)
    }

    fun item(key: Any?, contentType: Any?, content: Function3<Any?, Any?, Any?, Any?>) = item(key, content)

    /** [count] items, each keyed by [key] of its index and drawn by [content] as (scope, index, composer, flags). */
    override fun items(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>?, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
        for (i in 0 until count) item(key?.invoke(i)) { scope: Any?, composer: Any?, flags: Any? -> content.invoke(scope, i, composer, flags) }
    }

    /** The same, as a lazy list's content (TaskDispatcher kinds 14 and 24) adds them. */
    override fun addItems(count: Int, keys: Invokable?, content: ComposableLambda) = items(count, keys, null, content)
}
