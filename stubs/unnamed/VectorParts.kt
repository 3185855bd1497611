/*
 * Stand-ins for Compose UI's vector drawing, which no registry serves for Android here, as the
 * first-commit MirroredPainter (the vector painter) and LayerUpdateHandler (the vector component's
 * two blocks) call it: the painter base tv1, the vector component LayerDrawNode (b73 its short
 * name), its root group wq0 and viewport g73, a size box tl2, a tint colour filter jm, the state
 * kw1, the layout direction u31, and the draw scope and draw context they draw through
 * (CanvasDrawingScope, DrawingContext and its short name ed, over the first-commit ContextHolder,
 * with CanvasTransform, the first-commit EmojiHolder transform). The renderer's icons
 * (IconElement) are drawn by a MirroredPainter.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

/** Compose's Painter: what a painter is told (alpha, colour filter), its intrinsic size, and its drawing. */
@Suppress("ClassName")
abstract class tv1 {
    abstract fun setAlpha(f: Float)
    abstract fun setPainter(painter: jm?)
    abstract fun getSize(): Long
    abstract fun draw(scope: pc0)
}

/** A snapshot state with a mutation policy (SnapshotMutableStateImpl), as MirroredPainter holds its states. */
@Suppress("ClassName")
open class kw1(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) : SnapshotMutableState(value, policy)

/** A size box: a the size, width's and height's float bits packed. */
@Suppress("ClassName")
open class tl2(@JvmField val a: Long)

/** A colour filter that tints what is drawn in one colour (ARGB). */
@Suppress("ClassName")
open class jm(@JvmField val color: Int)

/** The layout direction under its short name. */
@Suppress("ClassName")
object u31 {
    @JvmField val Rtl = LayoutDirection.Rtl
    @JvmField val Ltr = LayoutDirection.Ltr
}

/** A vector's viewport: the width and height its paths are written in. */
@Suppress("ClassName")
open class g73(@JvmField val width: Float, @JvmField val height: Float)

/**
 * A vector's root group: the icon's path, filled or stroked (round caps and joins) in viewport
 * units, in the colour and alpha the vector is drawn with. invalidateListener is told when the
 * group changes.
 */
@Suppress("ClassName")
open class wq0(@JvmField val icon: IconImage) : DrawBlock {
    @JvmField var invalidateListener: Invokable? = null
    @JvmField var color = android.graphics.Color.BLACK
    @JvmField var alpha = 1f

    override fun draw(scope: DrawScope) {
        val canvas = scope.canvas ?: return
        val path = icon.path ?: return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.alpha = (android.graphics.Color.alpha(color) * alpha.coerceIn(0f, 1f)).toInt()
        if (icon.strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = icon.strokeWidth
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
        }
        canvas.drawPath(path, paint)
    }
}

/** What a vector component calls when it changes. */
fun interface InvalidateCallback {
    fun trigger()
}

/**
 * Compose's VectorComponent: draws its root group ([drawBlock]) scaled from the viewport to the
 * size it is drawn at ([scaleX], [scaleY]) through LayerUpdateHandler kind 1; the root's changes
 * reach it through LayerUpdateHandler kind 0, which marks it [dirty] and fires
 * [invalidateCallback], which hands on to [i] (what the painter set). [j] holds the vector's own
 * colour filter, used when the painter is given none; [e] draws it.
 */
open class LayerDrawNode(@JvmField val root: wq0, @JvmField val viewport: g73) {
    @JvmField val drawBlock: DrawBlock? = root
    @JvmField var dirty = true
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var i: NoArgumentCallback? = null
    @JvmField val invalidateCallback = InvalidateCallback { i?.b() }
    @JvmField val j: kw1 = MutableStateFactory.s(null)

    init {
        root.invalidateListener = LayerUpdateHandler(this, 0)
    }

    /** Draws the vector at the scope's size, at [alpha], tinted by [filter]. */
    fun e(scope: pc0, alpha: Float, filter: jm?) {
        val drawScope = scope as DrawingScope
        val size = drawScope.getDrawContext().getSize()
        scaleX = o73.b(size) / viewport.width
        scaleY = o73.c(size) / viewport.height
        root.alpha = alpha
        root.color = filter?.color ?: android.graphics.Color.BLACK
        LayerUpdateHandler(this, 1).invoke(drawScope)
        dirty = false
    }
}

/** The vector component under its short name. */
@Suppress("ClassName")
open class b73(root: wq0, viewport: g73) : LayerDrawNode(root, viewport)

/** A draw transform over a draw context's canvas (the first-commit EmojiHolder's transform kind): scale hands on to offsetBy. */
class CanvasTransform(context: ContextHolder) : EmojiHolder(context, 12) {
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = offsetBy(scaleX, scaleY, pivot)
}

/**
 * Compose's DrawContext over the first-commit ContextHolder: the size drawn at (packed floats), the
 * canvas (l5: save, restore) and the transform.
 */
open class DrawingContext(private val context: ContextHolder) {
    private val canvas = l5(context.canvas())
    @JvmField val transform = CanvasTransform(context)
    fun getSize(): Long = context.size()
    fun setSize(size: Long) = context.setSize(size)
    fun getCanvas(): l5 = canvas
}

/** The draw context under its short name: p its size, j its canvas, G sets the size, k the transform. */
@Suppress("ClassName")
open class ed(context: ContextHolder) : DrawingContext(context) {
    @JvmField val k: Any = transform
    fun p(): Long = getSize()
    fun j(): l5 = getCanvas()
    fun G(size: Long) = setSize(size)
}

/**
 * A draw scope over an Android canvas, at [size] (packed floats), [density] and [direction], as
 * the renderer's elements hand it to the first-commit draw pieces (MirroredPainter, DrawNode).
 */
class CanvasDrawingScope(target: Canvas, density: Float, size: Long, private val direction: LayoutDirection) : DrawingScope(), pc0 {
    override val canvas: Canvas = target
    private val context = ed(ContextHolder(AppContext(target, size)))

    init {
        this.density = density
        this.size = DrawSize(size)
    }

    /** There is no content under the renderer's elements to draw. */
    override fun drawContent() {}
    override fun getDrawContext(): DrawingContext = context
    override fun H(): ed = context
    override fun getLayoutDirection(): LayoutDirection = direction
    override fun e(): Long = context.getSize()
    override fun canvas(): l5 = context.getCanvas()
}
