/*
 * Stand-ins for Compose UI graphics' drawing pieces under the short names SharedHelpers uses, on
 * Android's Canvas: u7 an image bitmap (a the Bitmap), h01.a makes one, l5.a a canvas over it
 * (l save, i restore, c draw a circle), lp a draw scope whose j tells the layout direction, gq a
 * canvas draw scope whose j holds the density, direction, canvas and packed size it draws with
 * (e() that size), gq.a a paint of a colour, pc0 a draw scope (e() its size, f0() its centre,
 * canvas() where it draws, H() its draw context, its layout direction; CanvasDrawingScope in
 * VectorParts.kt is one) and pc0.l0 a filled rectangle on one; l5 is also the canvas a draw context
 * hands out (save, restore).
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

@Suppress("ClassName")
open class u7(@JvmField val a: Bitmap)

@Suppress("ClassName")
object h01 {
    /** An image bitmap of the size; config 0 is ARGB_8888, as Compose numbers it. */
    @JvmStatic fun a(width: Int, height: Int, config: Int): u7 =
        u7(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))

    /** The composition context a subcomposition runs in: here, the composer itself. */
    @JvmStatic fun K(composer: Composer): Composer = composer
}

@Suppress("ClassName")
open class l5(@JvmField val canvas: Canvas) : DrawTarget {
    fun l() { canvas.save() }
    fun i() { canvas.restore() }
    override fun save() = l()
    override fun restore() = i()
    fun c(radius: Float, center: Long, paint: Paint) = canvas.drawCircle(o73.b(center), o73.c(center), radius, paint)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = canvas.drawRect(left, top, right, bottom, paint)

    companion object {
        @JvmStatic fun a(image: u7) = l5(Canvas(image.a))
    }
}

/** What a draw scope knows about where it draws. */
@Suppress("ClassName")
open class lpContext(@JvmField var direction: Int) {
    fun getLayoutDirection(): Int = direction
}

@Suppress("ClassName")
interface lp {
    val j: lpContext
}

@Suppress("ClassName")
open class gq : pc0 {
    /** The parameters of the current draw: density (a), layout direction (b), canvas (c), size packed as two floats (d). */
    class Params {
        @JvmField var a: Any? = null
        @JvmField var b: Int = 0
        @JvmField var c: l5 = l5(Canvas())
        @JvmField var d: Long = 0L
    }

    @JvmField val j = Params()
    override fun e(): Long = j.d
    override fun canvas(): l5 = j.c
    override fun getLayoutDirection(): LayoutDirection = if (j.b == 1) LayoutDirection.Rtl else LayoutDirection.Ltr
    override fun H(): ed = ed(ContextHolder(AppContext(j.c.canvas, j.d)))

    companion object {
        /** A fill paint of the packed colour; blend mode 3 (SrcOver) is the default, 0 clears. */
        @JvmStatic fun a(scope: pc0, color: Long, blendMode: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.toArgb(color)
            if (blendMode == 0) it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }
}

/** Compose's DrawScope: e() the size it draws in and f0() its centre (packed floats), on its canvas. */
@Suppress("ClassName")
interface pc0 {
    fun e(): Long
    fun canvas(): l5
    fun f0(): Long = PackedSize.pack(o73.b(e()) / 2f, o73.c(e()) / 2f)
    fun getLayoutDirection(): LayoutDirection
    /** The draw context: size, canvas and transform. */
    fun H(): ed

    companion object {
        /** Fills the rectangle at topLeft of size (both packed floats) on the scope's canvas in the colour; defaults leaves the rest as drawn by default. */
        @JvmStatic fun l0(scope: pc0, color: Long, topLeft: Long, size: Long, defaults: Int) {
            val left = o73.b(topLeft)
            val top = o73.c(topLeft)
            scope.canvas().drawRect(left, top, left + o73.b(size), top + o73.c(size), gq.a(scope, color, 3))
        }
    }
}
