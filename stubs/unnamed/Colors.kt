/*
 * Stand-ins for Compose UI graphics' colour helpers under the names some files call: a colour is
 * a long packed as Compose packs it (sRGB ARGB in the high 32 bits). ColorUtils holds the one
 * implementation; LongValues, ColorValue and Colors.toDisplayString hand on to it. ColorValue is also
 * a colour boxed (Color) with its components in any colour space, through android-all's colour longs.
 */
package unnamed

object ColorUtils {
    @JvmStatic fun alpha(color: Long): Float = (Color.toArgb(color) ushr 24) / 255f

    @JvmStatic fun toColorString(color: Long): String {
        val argb = Color.toArgb(color)
        fun channel(shift: Int) = ((argb ushr shift) and 0xff) / 255f
        return "Color(${channel(16)}, ${channel(8)}, ${channel(0)}, ${channel(24)}, sRGB)"
    }

    @JvmStatic fun equal(first: Long, second: Long): Boolean = first == second

    /** The colour with its alpha replaced (Compose's Color.copy(alpha)). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
        (((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt().toLong() shl 56) or (color and 0x00ffffff_ffffffffL))

    /** The colour space of the unspecified colour. */
    @JvmField val UNSPECIFIED_SPACE = Any()

    /** A colour from its components (0 to 1): sRGB, or the unspecified colour in [UNSPECIFIED_SPACE]. */
    @JvmStatic fun color(red: Float, green: Float, blue: Float, alpha: Float, space: Any?): Long {
        if (space === UNSPECIFIED_SPACE) return Color.UNSPECIFIED
        fun channel(value: Float) = (value.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        val argb = (channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)
        return argb.toLong() shl 32
    }
}

open class ColorValue(value: Long) : Color(value) {
    companion object {
        @JvmStatic fun equalsValue(first: Long, second: Long): Boolean = ColorUtils.equal(first, second)
        @JvmStatic fun convert(color: Long, space: android.graphics.ColorSpace): Long = android.graphics.Color.convert(color, space)
        @JvmStatic fun red(color: Long): Float = android.graphics.Color.red(color)
        @JvmStatic fun green(color: Long): Float = android.graphics.Color.green(color)
        @JvmStatic fun blue(color: Long): Float = android.graphics.Color.blue(color)
        @JvmStatic fun alpha(color: Long): Float = android.graphics.Color.alpha(color)
    }
}

object LongValues {
    @JvmStatic fun equal(first: Long, second: Long): Boolean = ColorUtils.equal(first, second)
}

/** A composable row-content lambda, under the name some files give it; also names colours as text. */
interface Colors : RowSlot {
    companion object {
        @JvmStatic fun toDisplayString(color: Long): String = ColorUtils.toColorString(color)
    }
}

/** Stand-in for Compose UI text's TextForegroundStyle: the colour or brush text is drawn with. */
interface ForegroundStyle {
    fun getAlpha(): Float
    fun getColor(): Long
    fun getBrush(): PaintBrush?
}

/** A brush as text styles name it. */
abstract class PaintBrush : Brush()

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun requireNonNull(value: Any?) { if (value == null) throw NullPointerException() }
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    /** Dagger's check of a provider that returned null. */
    @JvmStatic fun reportNull(message: String): Nothing = throw NullPointerException(message)
}

/** Stand-in for the Compose runtime's updateChangedFlags, under the names some files call it. */
object FlowFactory {
    /** A computed state's flow, as the state hands it on. */
    @JvmStatic fun create(flow: Any?): kotlinx.coroutines.flow.Flow<*> = flow as kotlinx.coroutines.flow.Flow<*>
    /** A restart block's flags for the next run; this composer reads only the forced bit, so they pass unchanged. */
    @JvmStatic fun toFlags(flags: Int): Int = flags

    /** The media player library's checkState, under this name in its files. */
    @JvmStatic fun checkState(condition: Boolean) = t51.s(condition)
    /** Guava's checkArgument and checkPositionIndexes, as the Base64 encoder calls them. */
    @JvmStatic fun require(condition: Boolean) = kotlin.require(condition) { "illegal argument" }
    @JvmStatic fun checkRange(start: Int, end: Int, size: Int) = Preconditions.checkRange(start, end, size)
}

/** A colour scheme role (Material's colour scheme key), by name; ColorRoles names five. */
@Suppress("ClassName") class sc2(@JvmField val role: String)

@Suppress("ClassName") object pk2 {
    @JvmField val b = sc2("background")
    @JvmField val c = sc2("primary")
    @JvmField val d = sc2("surface")
    @JvmField val e = sc2("tertiary")
    @JvmField val f = sc2("secondary")
}
