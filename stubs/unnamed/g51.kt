/*
 * Stand-ins for Compose's packed geometry under the short names some files use: g51.d packs a
 * width and height as two float bit patterns in one Long (width high), o73.b and o73.c read them
 * back; i92 a float rectangle (left a, top b, right c, bottom d; i() tells if it is empty); s01 an
 * integer rectangle (c61.I turns one into Android's Rect); gz reads packed constraints (gz.pack: min width, max width, min height, max
 * height in 16 bits each, 0xFFFF for no bound).
 */
package unnamed

@Suppress("ClassName")
object g51 {
    @JvmStatic fun d(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

@Suppress("ClassName")
object o73 {
    @JvmStatic fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    @JvmStatic fun c(size: Long): Float = Float.fromBits(size.toInt())
}

@Suppress("ClassName")
open class i92(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun i(): Boolean = a >= c || b >= d
}

@Suppress("ClassName")
object c61 {
    @JvmStatic fun I(bounds: s01): android.graphics.Rect = android.graphics.Rect(bounds.a, bounds.b, bounds.c, bounds.d)
}

@Suppress("ClassName")
open class s01(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    override fun equals(other: Any?) = other is s01 && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = ((a * 31 + b) * 31 + c) * 31 + d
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
