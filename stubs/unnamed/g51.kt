/*
 * Stand-ins for Compose's packed geometry under the short names some files use: SizePacker.d packs a
 * width and height as two float bit patterns in one Long (width high), o73.b and o73.c read them
 * back; Bounds a float rectangle (left a, top b, right c, bottom d; i() tells if it is empty), i92
 * its short name; IntBounds an integer rectangle, s01 its short name (c61.I turns one into
 * Android's Rect); gz reads packed constraints (gz.pack: min width, max width, min height, max
 * height in 16 bits each, 0xFFFF for no bound).
 */
package unnamed

@Suppress("ClassName")
object SizePacker {
    @JvmStatic fun d(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

@Suppress("ClassName")
object o73 {
    @JvmStatic fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    @JvmStatic fun c(size: Long): Float = Float.fromBits(size.toInt())
}

/** Compose's geometry Rect in pixels, its edges under the names the files read: left a, top b, right c, bottom d. */
open class Bounds(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun i(): Boolean = a >= c || b >= d

    /** Moved by a packed offset: x's float bits high, y's low. */
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(a + x, b + y, c + x, d + y)
    }

    override fun equals(other: Any?) = other is Bounds && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()

    companion object {
        @JvmField val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

/**
 * Bounds under its short name, with the members TextFieldAction reads: g its top left and f its
 * size (two floats packed each), j whether it overlaps another, h the part it shares with one, e
 * the empty rectangle at the origin.
 */
@Suppress("ClassName")
open class i92(a: Float, b: Float, c: Float, d: Float) : Bounds(a, b, c, d) {
    fun g(): Long = SizePacker.d(a, b)
    fun f(): Long = SizePacker.d(c - a, d - b)
    fun j(other: i92): Boolean = c > other.a && other.c > a && d > other.b && other.d > b
    fun h(other: i92): i92 = i92(maxOf(a, other.a), maxOf(b, other.b), minOf(c, other.c), minOf(d, other.d))

    companion object {
        @JvmField val e = i92(0f, 0f, 0f, 0f)
    }
}

/** Compose's IntRect: left, top, right and bottom in whole pixels. */
open class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    override fun equals(other: Any?) = other is IntBounds && other.left == left && other.top == top && other.right == right && other.bottom == bottom
    override fun hashCode() = ((left * 31 + top) * 31 + right) * 31 + bottom
}

@Suppress("ClassName")
object c61 {
    @JvmStatic fun I(bounds: s01): android.graphics.Rect = android.graphics.Rect(bounds.a, bounds.b, bounds.c, bounds.d)
}

@Suppress("ClassName")
open class s01(a: Int, b: Int, c: Int, d: Int) : IntBounds(a, b, c, d) {
    val a: Int get() = left
    val b: Int get() = top
    val c: Int get() = right
    val d: Int get() = bottom
}

/** Compose's Constraints: the packed value a, with the packing helpers. */
@Suppress("ClassName")
class gz(@JvmField val a: Long) {
    companion object {
        private const val NONE = 0xFFFF

    @JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        fun field(value: Int) = (if (value == Constraints.INFINITY) NONE else value.coerceIn(0, NONE - 1)).toLong()
        return (field(minWidth) shl 48) or (field(maxWidth) shl 32) or (field(minHeight) shl 16) or field(maxHeight)
    }

    private fun read(constraints: Long, shift: Int): Int = ((constraints ushr shift) and 0xFFFF).toInt().let { if (it == NONE) Constraints.INFINITY else it }
    @JvmStatic fun j(constraints: Long) = read(constraints, 48)
    @JvmStatic fun h(constraints: Long) = read(constraints, 32)
    @JvmStatic fun i(constraints: Long) = read(constraints, 16)
    @JvmStatic fun g(constraints: Long) = read(constraints, 0)
    }
}
