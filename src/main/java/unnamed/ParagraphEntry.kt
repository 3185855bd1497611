/*
 * One paragraph of a multi-paragraph text: its layout and the range of the whole text it holds.
 * ParagraphLayout is the laid-out paragraph: its text layout, its height, and whether boxes of
 * its characters span its whole height.
 */
package unnamed

class ParagraphEntry(@JvmField val paragraph: ParagraphLayout, @JvmField val startIndex: Int, @JvmField val endIndex: Int) {
    /** The index within this paragraph of index in the whole text, kept within the paragraph. */
    fun toLocalIndex(index: Int): Int = index.coerceIn(startIndex, endIndex) - startIndex
}

class ParagraphLayout(@JvmField val textLayout: TextLayoutWrapper, @JvmField val height: Float, @JvmField val coversFullHeight: Boolean)
