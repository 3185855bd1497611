/*
 * Stand-ins for Compose UI unit's TextUnit helpers under the names some files call (TextUnit,
 * TextUnitKt, TextUnitType): a text unit is a long, the unit type in bits 32 to 39 (0x1_0000_0000
 * sp, 0x2_0000_0000 em) and the float value in the low 32 bits.
 */
package unnamed

object TextUnit {
    @JvmStatic fun getType(unit: Long): Long = unit and 0xff00000000L
    @JvmStatic fun getValue(unit: Long): Float = java.lang.Float.intBitsToFloat(unit.toInt())

    /** The unit as text: "Unspecified", "12.0.sp" or "1.5.em". */
    @JvmStatic fun format(unit: Long): String = when (getType(unit)) {
        0x100000000L -> "${getValue(unit)}.sp"
        0x200000000L -> "${getValue(unit)}.em"
        else -> "Unspecified"
    }
}

object TextUnitKt {
    @JvmStatic fun TextUnit(value: Float, type: Long): Long = TextStyle.textUnit(value, type)
}

object TextUnitType {
    @JvmStatic fun equalsImpl(first: Long, second: Long): Boolean = first == second
}

/** Stand-in for Compose UI's GraphicsLayerScope: the layer properties a block sets. */
interface LayerScope {
    fun setScale(scale: Float)
    fun setElevation(elevation: Float)
    fun setShape(shape: Shape)
    fun setClip(clip: Boolean)
}
