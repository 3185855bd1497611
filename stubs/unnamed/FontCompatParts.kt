/*
 * Stand-ins for AndroidX core's typeface-compat internals under the names the first-commit
 * SystemFontCompatImpl (the API 31 resolver of "systemfont" requests) uses: FontCompatBase the
 * resolver base, FontRequestInfo one font request (its URI and variation settings), FontUtils the
 * first font of a typeface, found as AndroidX finds it: by shaping one space with it
 * (TextShapingUtils).
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.net.Uri

/** Resolves a font request to a platform font, or null. */
abstract class FontCompatBase {
    abstract fun resolveFont(request: FontRequestInfo): Font?
}

/** One font request: where the font is and the variation settings to apply (null or empty: none). */
class FontRequestInfo(@JvmField val uri: Uri, @JvmField val variationSettings: String?)

object FontUtils {
    /** The font a typeface draws a space with. */
    @JvmStatic fun firstFontOf(typeface: Typeface): Font? {
        val paint = Paint()
        paint.typeface = typeface
        return TextShapingUtils.getFirstFont(TextShapingUtils.shapeSpace(paint))
    }
}
