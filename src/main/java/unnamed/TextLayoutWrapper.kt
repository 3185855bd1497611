/*
 * One paragraph's Android text layout, read by line and offset: the line an offset is on, a
 * line's end, top and bottom, and the horizontal positions of an offset. Upstream (atBoundary)
 * reads an offset at the start of a line as the end of the line before.
 */
package unnamed

import android.text.Layout

class TextLayoutWrapper(@JvmField val layout: Layout) {
    fun lineForOffset(offset: Int): Int = layout.getLineForOffset(offset)

    fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    fun lineTop(line: Int): Float = layout.getLineTop(line).toFloat()

    fun lineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()

    fun primaryHorizontal(offset: Int, atBoundary: Boolean): Float = horizontal(offset, atBoundary, true)

    fun secondaryHorizontal(offset: Int, atBoundary: Boolean): Float = horizontal(offset, atBoundary, false)

    // At the start of a wrapped line read upstream, the position is the end of the line before.
    private fun horizontal(offset: Int, atBoundary: Boolean, primary: Boolean): Float {
        val line = lineForOffset(layout, offset, atBoundary)
        if (line != layout.getLineForOffset(offset)) return if (layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) layout.getLineRight(line) else layout.getLineLeft(line)
        return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
    }
}

/** The line offset is on; read upstream, an offset that starts a line belongs to the line before. */
fun lineForOffset(layout: Layout, offset: Int, atBoundary: Boolean): Int {
    val line = layout.getLineForOffset(offset)
    return if (atBoundary && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
}
