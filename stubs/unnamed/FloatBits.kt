/*
 * Stand-in for Compose's Offset: two floats packed in one Long (x high, y low), boxed as
 * packedValue, with the arithmetic PackedCoords does on packed values. FloatBits is the name most
 * files give it; Offset holds the value and answers whether an offset is empty.
 */
package unnamed

open class Offset(@JvmField val packedValue: Long) {
    companion object {
        /** Whether the packed offset has a coordinate that is not a finite number. */
        @JvmStatic fun isEmpty(packed: Long): Boolean =
            !Float.fromBits((packed ushr 32).toInt()).isFinite() || !Float.fromBits(packed.toInt()).isFinite()
    }
}

class FloatBits(packedValue: Long) : Offset(packedValue) {
    companion object {
        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        private fun y(packed: Long) = Float.fromBits(packed.toInt())
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic fun add(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))
        @JvmStatic fun subtract(first: Long, second: Long): Long = pack(x(first) - x(second), y(first) - y(second))
        @JvmStatic fun scale(factor: Float, packed: Long): Long = pack(x(packed) * factor, y(packed) * factor)
        @JvmStatic fun length(packed: Long): Float = kotlin.math.sqrt(x(packed) * x(packed) + y(packed) * y(packed))
    }
}
