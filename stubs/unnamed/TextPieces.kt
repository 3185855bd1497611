/*
 * Stand-ins for Compose text and platform pieces under the short names SharedHelpers uses:
 * mz2 a text layout result over Android's Layout (b its lines, f and g a line's left and right),
 * x2.o adds a line's bounds to a CursorAnchorInfo, hc an annotated string (k the text, l its
 * ranges), gc a range (a its item, b start, c end), bt a clip entry (a the ClipData), dt a
 * clipboard and n5 Android's (a hands on the ClipboardManager through A()).
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Layout
import android.view.inputmethod.CursorAnchorInfo

@Suppress("ClassName")
open class mz2(@JvmField val layout: Layout) {
    @JvmField val b = TextLines(layout)
    fun f(line: Int): Float = layout.getLineLeft(line)
    fun g(line: Int): Float = layout.getLineRight(line)

    /** The cursor's rectangle before [offset] (getCursorRect): zero wide at its x, as tall as its line. */
    fun boundsAt(offset: Int): Rect {
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset)
        return Rect(x, layout.getLineTop(line).toFloat(), x, layout.getLineBottom(line).toFloat())
    }
}

/** The lines of a laid-out text: f their count, e the line at a vertical position, f(line) and b(line) its top and bottom. */
open class TextLines(@JvmField val layout: Layout) {
    @JvmField val f: Int = layout.lineCount
    fun e(y: Float): Int = layout.getLineForVertical(y.toInt())
    fun f(line: Int): Float = layout.getLineTop(line).toFloat()
    fun b(line: Int): Float = layout.getLineBottom(line).toFloat()
}

@Suppress("ClassName")
object x2 {
    @JvmStatic fun o(builder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float) {
        builder.addVisibleLineBounds(left, top, right, bottom)
    }
}

@Suppress("ClassName")
open class gc(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)

@Suppress("ClassName")
open class hc(k: String, l: List<Any?>?) : StyledText(k, l)

/** Styled text: the plain text and its style spans (hc is its short name). */
open class StyledText(@JvmField val k: String, @JvmField val l: List<Any?>?)

/** Maps offsets between a text and its visual transformation (TransformedText's offsetMapping). */
interface OffsetMapper

@Suppress("ClassName")
open class bt(@JvmField val a: ClipData) : ClipEntry(a)

@Suppress("ClassName")
interface dt : ClipboardTarget

@Suppress("ClassName")
open class n5(@JvmField val a: Holder) : dt {
    /** Where the platform clipboard comes from. */
    fun interface Holder {
        fun A(): ClipboardManager?
    }
}

@Suppress("ClassName")
open class i30 : TextUnitParcel() {
    var a: android.os.Parcel
        get() = parcel
        set(value) { parcel = value }

    fun c(value: Byte) = writeType(value)
    fun d(value: Float) = writeFloat(value)
    fun e(unit: Long) = writeTextUnit(unit)
}

/** A clipboard entry: the platform clip it holds (bt is its short name). */
open class ClipEntry(@JvmField val clipData: ClipData)

/** The clipboard a text field copies to and pastes from (dt is its short name). */
interface ClipboardTarget
