/*
 * Stand-ins for the Compose internals that HomeScreenBuilder's library kinds cast to, under the
 * names that file uses. Kind 1 (the legacy text-input service adapter starting input) reads
 * TextInputServiceAdapter and its LegacyTextInputNode (TextEditParts.kt). Kind 3 (a flow layout's row sizes): FlowLayout and
 * MeasureScope, the layout setting and measured item TaskDispatcher's kind 20 knows as Layout2 and
 * MeasuredItem. The default kind (the legacy text field's cursor): LayoutInfo the offset mapping,
 * ScreenState the field value, Geometry the field's state, TextLayoutProxy its text layout result
 * proxy (shape the layout result, mz2), Rect Compose's geometry Rect (i92) with its edges named.
 */
package unnamed

/** A flow layout's main axis, as Layout2 holds it. */
open class FlowLayout(orientation: cu1) : Layout2(orientation)

/** A measured flow item, as MeasuredItem: its sizes packed as two ints in a long each. */
open class MeasureScope(sizes: PackedSizeList?) : MeasuredItem(sizes)

/** A text's offset mapping (OffsetMapper): [indexAt] maps an offset in the text to one in its transformed text. */
fun interface LayoutInfo : OffsetMapper {
    fun indexAt(offset: Int): Int
}

/** A text field's value (yy2) with its packed selection readable as [selection]. */
open class ScreenState(text: hc, @JvmField val selection: Long) : yy2(text, selection)

/** A legacy text field's state: [current] is its latest text layout, or null before the first one. */
open class Geometry(@JvmField var layoutResult: TextLayoutProxy?) {
    companion object {
        /** The rectangle (i92) at a packed offset with a packed size, both two floats. */
        @JvmStatic fun rectOf(offset: Long, size: Long): i92 {
            val left = Float.fromBits((offset ushr 32).toInt())
            val top = Float.fromBits(offset.toInt())
            return i92(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
        }
    }

    fun current(): TextLayoutProxy? = layoutResult
}

/** A text layout result proxy: [shape] the layout result it wraps. */
open class TextLayoutProxy(@JvmField val shape: mz2)

/** Compose's geometry Rect (i92, whose a to d these edges hand on to), in pixels. */
open class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) :
    i92(left, top, right, bottom)
