/*
 * Stand-in for Compose UI's Modifier and the modifier elements the screens chain: size, fill,
 * padding, clip, background, border, text, icon, focus requester and the clickable, focusable input
 * element. Each element knows how it changes constraints or what it draws, and the renderer
 * (LayoutNode, ComposeRootView) runs them in chain order.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

interface Modifier2 {
    fun then(other: Modifier2): Modifier2 =
        if (other === EmptyModifier.INSTANCE) this else if (this === EmptyModifier.INSTANCE) other else CombinedModifier(this, other)

    /** then under the name the files call it by (Compose's Modifier.then, short name K). */
    fun K(other: Modifier2): Modifier2 = then(other)

    fun collectElements(into: MutableList<ModifierElement>)
}

/** The empty modifier: chains to nothing. */
open class EmptyModifier protected constructor() : Modifier2 {
    override fun collectElements(into: MutableList<ModifierElement>) {}

    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

class CombinedModifier(@JvmField val outer: Modifier2, @JvmField val inner: Modifier2) : Modifier2 {
    override fun collectElements(into: MutableList<ModifierElement>) {
        outer.collectElements(into)
        inner.collectElements(into)
    }

    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = 31 * outer.hashCode() + inner.hashCode()
}

abstract class ModifierElement : Modifier2 {
    override fun collectElements(into: MutableList<ModifierElement>) { into.add(this) }
    open fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {}
    open fun drawOver(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {}
}

/** Colour packed as Compose packs it: sRGB ARGB in the high 32 bits. */
open class Color(@JvmField val value: Long) {
    fun argb(): Int = toArgb(value)
    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        const val UNSPECIFIED = 16L
        @JvmStatic fun toArgb(value: Long): Int = (value ushr 32).toInt()
        @JvmStatic fun isSpecified(value: Long) = value != UNSPECIFIED && value != 0L
    }
}

abstract class Brush {
    abstract fun applyTo(paint: Paint, bounds: RectF)
}

open class SolidBrush(@JvmField val color: Long) : Brush() {
    override fun applyTo(paint: Paint, bounds: RectF) { paint.shader = null; paint.color = Color.toArgb(color) }
}

/** A linear gradient through the colours from start to end (packed offsets; infinite means the far corner). */
open class GradientBrush(@JvmField val colors: List<*>, @JvmField val stops: List<*>?, @JvmField val start: Long, @JvmField val end: Long) : Brush() {
    override fun applyTo(paint: Paint, bounds: RectF) {
        val argb = colors.map { if (it is Color) it.argb() else Color.toArgb((it as Number).toLong()) }.toIntArray()
        fun coordinate(packed: Long, high: Boolean, size: Float, origin: Float): Float {
            val v = java.lang.Float.intBitsToFloat(if (high) (packed ushr 32).toInt() else packed.toInt())
            return origin + if (v.isInfinite()) size else v
        }
        paint.color = -0x1
        paint.shader = LinearGradient(coordinate(start, true, bounds.width(), bounds.left), coordinate(start, false, bounds.height(), bounds.top),
            coordinate(end, true, bounds.width(), bounds.left), coordinate(end, false, bounds.height(), bounds.top), argb,
            stops?.map { (it as Number).toFloat() }?.toFloatArray(), Shader.TileMode.CLAMP)
    }
}

/** A rectangle with rounded corners: radius in dp, or a percentage of the shorter side when [percent] is set. */
open class RoundedRectangleShape(@JvmField val radius: Float, @JvmField val percent: Int = -1) : Shape {
    override fun path(bounds: RectF, density: Float): Path {
        val r = if (percent >= 0) PercentCornerSize(percent.toFloat()).toPx(PackedSize.pack(bounds.width(), bounds.height()), Density(density, 1f))
            else radius * density
        return Path().apply { addRoundRect(bounds, r, r, Path.Direction.CW) }
    }

    override fun equals(other: Any?) = other is RoundedRectangleShape && other.radius == radius && other.percent == percent
    override fun hashCode() = radius.hashCode() * 31 + percent
}

interface Shape {
    fun path(bounds: RectF, density: Float): Path

    /** The outline of this shape at a packed size (width's float bits high, height's low), as Compose's createOutline makes it. */
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline(path(RectF(0f, 0f, Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), density.density))
}

/** A corner's size in pixels for a shape of a packed size (Compose's CornerSize). */
interface CornerSizing {
    fun toPx(size: Long, density: Density): Float
}

/** A size packed as Compose packs it: width's float bits high, height's low. */
object PackedSize {
    @JvmStatic fun pack(width: Float, height: Float): Long =
        (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
    @JvmStatic fun minDimension(size: Long): Float =
        minOf(java.lang.Float.intBitsToFloat((size ushr 32).toInt()), java.lang.Float.intBitsToFloat(size.toInt()))
}

/** Fixed size, fill fraction or size bounds, in dp; NaN leaves a side as the constraints say. */
class SizeElement(
    @JvmField val minWidth: Float, @JvmField val maxWidth: Float, @JvmField val minHeight: Float, @JvmField val maxHeight: Float,
    @JvmField val fillWidth: Float = Float.NaN, @JvmField val fillHeight: Float = Float.NaN,
) : LayoutElement() {
    override fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long {
        var minW = constraints.minWidth
        var maxW = constraints.maxWidth
        var minH = constraints.minHeight
        var maxH = constraints.maxHeight
        if (!fillWidth.isNaN() && maxW != Constraints.INFINITY) { val w = constraints.constrainWidth((maxW * fillWidth).roundToInt()); minW = w; maxW = w }
        if (!fillHeight.isNaN() && maxH != Constraints.INFINITY) { val h = constraints.constrainHeight((maxH * fillHeight).roundToInt()); minH = h; maxH = h }
        if (!maxWidth.isNaN()) maxW = constraints.constrainWidth((maxWidth * density).roundToInt())
        if (!minWidth.isNaN()) minW = constraints.constrainWidth((minWidth * density).roundToInt()).coerceAtMost(maxW)
        if (!maxHeight.isNaN()) maxH = constraints.constrainHeight((maxHeight * density).roundToInt())
        if (!minHeight.isNaN()) minH = constraints.constrainHeight((minHeight * density).roundToInt()).coerceAtMost(maxH)
        val size = inner(Constraints(minW, maxW, minH, maxH))
        val width = constraints.constrainWidth(unpackWidth(size))
        val height = constraints.constrainHeight(unpackHeight(size))
        offset[0] = (width - unpackWidth(size)) / 2
        offset[1] = (height - unpackHeight(size)) / 2
        return packSize(width, height)
    }

    override fun equals(other: Any?) = other is SizeElement && other.minWidth.equals(minWidth) && other.maxWidth.equals(maxWidth) &&
        other.minHeight.equals(minHeight) && other.maxHeight.equals(maxHeight) && other.fillWidth.equals(fillWidth) && other.fillHeight.equals(fillHeight)
    override fun hashCode() = listOf(minWidth, maxWidth, minHeight, maxHeight, fillWidth, fillHeight).hashCode()
}

/** Space around the content, in dp. */
class PaddingElement(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : LayoutElement() {
    override fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long {
        val l = (start * density).roundToInt()
        val t = (top * density).roundToInt()
        val h = l + (end * density).roundToInt()
        val v = t + (bottom * density).roundToInt()
        fun shrink(value: Int, by: Int) = if (value == Constraints.INFINITY) value else maxOf(0, value - by)
        val size = inner(Constraints(shrink(constraints.minWidth, h), shrink(constraints.maxWidth, h), shrink(constraints.minHeight, v), shrink(constraints.maxHeight, v)))
        offset[0] = l
        offset[1] = t
        return packSize(constraints.constrainWidth(unpackWidth(size) + h), constraints.constrainHeight(unpackHeight(size) + v))
    }

    override fun equals(other: Any?) = other is PaddingElement && other.start == start && other.top == top && other.end == end && other.bottom == bottom
    override fun hashCode() = listOf(start, top, end, bottom).hashCode()
}

/** Clips what follows in the chain, and the children, to the shape. */
class ClipElement(@JvmField val shape: Shape) : ModifierElement() {
    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        canvas.clipPath(shape.path(bounds, context.density))
    }
}

/** Fills the shape with a colour or brush behind what follows. */
class BackgroundElement(@JvmField val color: Long, @JvmField val brush: Brush?, @JvmField val shape: Shape?) : ModifierElement() {
    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (brush != null) brush.applyTo(paint, bounds) else paint.color = Color.toArgb(color)
        if (shape == null) canvas.drawRect(bounds, paint) else canvas.drawPath(shape.path(bounds, context.density), paint)
    }
}

/**
 * A stroke of the given width (dp) along the shape, drawn over the content through a draw node that
 * keeps the stroke's paint and path (the first-commit DrawNode) until the size it is drawn at changes.
 */
open class BorderModifier(@JvmField val width: Float, @JvmField val brush: Brush, @JvmField val shape: Shape) : ModifierElement() {
    private var drawnSize = 0L
    private var drawnDensity = 0f
    private val drawNode: DrawNode by lazy(LazyThreadSafetyMode.NONE) {
        DrawNode(DrawHost(), Invokable { host -> buildStroke(host as DrawHost) }).also { it.onAttach() }
    }

    override fun drawOver(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val size = PackedSize.pack(bounds.width(), bounds.height())
        if (size != drawnSize || context.density != drawnDensity) {
            drawnSize = size
            drawnDensity = context.density
            drawNode.onLayoutChanged()
        }
        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        drawNode.draw(CanvasDrawingScope(canvas, context.density, size, context.layoutDirection))
        canvas.restore()
    }

    /** Builds the stroke's paint and path for the size drawn at, and keeps the block that draws them. */
    private fun buildStroke(host: DrawHost) {
        val bounds = RectF(0f, 0f, o73.b(drawnSize), o73.c(drawnSize))
        val stroke = width * drawnDensity
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush.applyTo(paint, bounds)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        val inset = RectF(bounds)
        inset.inset(stroke / 2, stroke / 2)
        val path = shape.path(inset, drawnDensity)
        host.onDraw(Invokable { scope -> (scope as DrawScope).canvas?.drawPath(path, paint); kotlin.Unit })
    }
}

/** Ties a focus handle to the node, so the handle can move focus there. */
class FocusRequesterElement(@JvmField val handle: FocusHandle) : ModifierElement() {
    override fun equals(other: Any?) = other is FocusRequesterElement && other.handle === handle
    override fun hashCode() = System.identityHashCode(handle)
}

/**
 * Makes the node focusable and clickable, and long-clickable when it has [onLongClick]. Its
 * container and content colours, scale and border follow focus, as TV surfaces do.
 */
open class InputElement(
    @JvmField val onClick: Function0<*>?,
    @JvmField val enabled: Boolean = true,
    @JvmField val shape: Shape? = null,
    @JvmField val containerColor: Long = 0L,
    @JvmField val focusedContainerColor: Long = 0L,
    @JvmField val contentColor: Long = 0L,
    @JvmField val focusedContentColor: Long = 0L,
    @JvmField val focusedScale: Float = 1f,
    @JvmField val border: SurfaceBorder? = null,
    @JvmField val focusedBorder: SurfaceBorder? = null,
    @JvmField val onLongClick: Function0<*>? = null,
) : ModifierElement() {
    open fun isEnabled() = enabled
    fun scaleFor(focused: Boolean) = if (focused) focusedScale else 1f

    fun click() { if (enabled) onClick?.invoke() }

    /** Runs the long click, if the node has one and is enabled; returns whether it ran. */
    fun longClick(): Boolean {
        val action = onLongClick?.takeIf { enabled } ?: return false
        action.invoke()
        return true
    }

    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val container = if (focused && Color.isSpecified(focusedContainerColor)) focusedContainerColor else containerColor
        if (Color.isSpecified(container)) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.toArgb(container)
            val s = shape
            if (s == null) canvas.drawRect(bounds, paint) else canvas.drawPath(s.path(bounds, context.density), paint)
        }
        val content = if (focused && Color.isSpecified(focusedContentColor)) focusedContentColor else contentColor
        if (Color.isSpecified(content)) context.contentColor = Color.toArgb(content)
    }

    /** The border and the focused border as drawn: a stroke in the border's shape, else the surface's. */
    private val borderStroke by lazy(LazyThreadSafetyMode.NONE) { strokeOf(border) }
    private val focusedBorderStroke by lazy(LazyThreadSafetyMode.NONE) { strokeOf(focusedBorder) }

    private fun strokeOf(border: SurfaceBorder?): BorderModifier? {
        val brush = border?.brush ?: return null
        return BorderModifier(border.width, brush, border.shape ?: shape ?: Shapes.rectangle())
    }

    override fun drawOver(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        (if (focused) focusedBorderStroke else borderStroke)?.drawOver(canvas, bounds, context, focused)
    }
}

/** A line or block of text: measured with StaticLayout and drawn in its colour or the inherited one. */
class TextElement(
    @JvmField val text: CharSequence,
    @JvmField val style: TextStyle,
    @JvmField val color: Long,
    @JvmField val textAlign: Int,
    @JvmField val maxLines: Int,
    @JvmField val ellipsis: Boolean,
) : LayoutElement() {
    private var layout: StaticLayout? = null

    fun paint(density: Float): TextPaint {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = TextStyle.textUnitValue(style.fontSize, 14f) * density
        val weight = style.fontWeight
        if (weight != null) paint.typeface = Typeface.create(Typeface.DEFAULT, weight.coerceIn(1, 1000), false)
        return paint
    }

    override fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long {
        val paint = paint(density)
        val desired = ceil(Layout.getDesiredWidth(text, paint)).toInt()
        val width = constraints.constrainWidth(minOf(desired, if (constraints.maxWidth == Constraints.INFINITY) desired else constraints.maxWidth))
        val alignment = when (textAlign) {
            3 -> Layout.Alignment.ALIGN_CENTER
            2, 6 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(1, width)).setAlignment(alignment)
            .setMaxLines(if (maxLines > 0) maxLines else Int.MAX_VALUE)
        if (ellipsis) builder.setEllipsize(TextUtils.TruncateAt.END)
        val lineHeight = TextStyle.textUnitValue(style.lineHeight, 0f) * density
        if (lineHeight > 0f) builder.setLineSpacing(0f, maxOf(0.5f, lineHeight / (paint.fontMetrics.descent - paint.fontMetrics.ascent)))
        val built = builder.build()
        layout = built
        inner(Constraints.fixed(width, built.height))
        return packSize(width, constraints.constrainHeight(built.height))
    }

    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val built = layout ?: return
        built.paint.color = when {
            Color.isSpecified(color) -> Color.toArgb(color)
            Color.isSpecified(style.color) -> Color.toArgb(style.color)
            else -> context.contentColor
        }
        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        built.draw(canvas)
        canvas.restore()
    }

    override fun equals(other: Any?) = other is TextElement && other.text == text && other.style == style && other.color == color &&
        other.textAlign == textAlign && other.maxLines == maxLines && other.ellipsis == ellipsis
    override fun hashCode() = text.hashCode()
}

/**
 * Draws an icon's paths scaled into the node (filled, or as round strokes), in its tint or the
 * inherited colour, through a vector painter (the first-commit MirroredPainter).
 */
class IconElement(@JvmField val icon: IconImage?, @JvmField val tint: Long) : ModifierElement() {
    private val painter: MirroredPainter? by lazy(LazyThreadSafetyMode.NONE) {
        icon?.takeIf { it.path != null }?.let { MirroredPainter(wq0(it), g73(it.viewportSize, it.viewportSize)) }
    }

    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        val color = if (Color.isSpecified(tint)) Color.toArgb(tint) else context.contentColor
        val vector = painter
        if (vector == null) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), minOf(bounds.width(), bounds.height()) / 3, paint)
            return
        }
        vector.setPainter(jm(color))
        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        vector.draw(CanvasDrawingScope(canvas, context.density, PackedSize.pack(bounds.width(), bounds.height()), context.layoutDirection))
        canvas.restore()
    }
}

/**
 * Scrolling, horizontal or [vertical]: the content may be longer than the node, is clipped to it
 * and shifted by [scroll] pixels, which the view moves to keep the focused node in sight.
 */
class ScrollElement(@JvmField val vertical: Boolean = false) : LayoutElement() {
    @JvmField var scroll = 0
    @JvmField var viewport = 0
    @JvmField var contentWidth = 0

    override fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long {
        if (vertical) {
            val size = inner(Constraints(constraints.minWidth, constraints.maxWidth, 0, Constraints.INFINITY))
            val height = constraints.constrainHeight(unpackHeight(size))
            viewport = height
            scroll = scroll.coerceIn(0, maxOf(0, unpackHeight(size) - height))
            offset[1] = -scroll
            return packSize(constraints.constrainWidth(unpackWidth(size)), height)
        }
        val size = inner(Constraints(0, Constraints.INFINITY, constraints.minHeight, constraints.maxHeight))
        contentWidth = unpackWidth(size)
        val width = constraints.constrainWidth(contentWidth)
        viewport = width
        scroll = scroll.coerceIn(0, maxOf(0, contentWidth - width))
        offset[0] = -scroll
        return packSize(width, constraints.constrainHeight(unpackHeight(size)))
    }

    override fun drawBehind(canvas: Canvas, bounds: RectF, context: DrawContext, focused: Boolean) {
        canvas.clipRect(bounds)
    }

    override fun equals(other: Any?) = other is ScrollElement && other.vertical == vertical
    override fun hashCode() = if (vertical) 2 else 1
}
