/*
 * Stand-ins for the Compose UI text pieces the first-commit StyledTextElement (the text modifier
 * element) works with, which no registry serves for Android here: ModifierNodeElement (the node
 * element under that name: NodeElementBase), StyledString (an annotated string under the names it
 * reads: StyledText's text and spans), TextStyleSpec (a text style: its span style, the first-commit
 * SpanStyle, and its paragraph style), FontResolver, and the node it makes, TextElementNode, with its
 * layout cache (the parameters its text is laid out with; a change drops the layout kept). The
 * renderer's own text (TextElement) is rebuilt on each composition and keeps no node, so it makes
 * none of these.
 */
package unnamed

/**
 * Compose's ModifierNodeElement under its full name: createNode and updateNode, or create and
 * update (LegacyTextInputElement's names); an element overrides one pair, the other hands on to it.
 */
abstract class ModifierNodeElement : NodeElementBase() {
    open fun create(): ModifierNode = createNode()
    open fun update(node: ModifierNode): Unit = updateNode(node as DrawingNode)
    override fun createNode(): DrawingNode = create() as DrawingNode
    override fun updateNode(node: DrawingNode): Unit = update(node)
}

/** An annotated string: its text and its spans, as StyledText's k and l. */
open class StyledString(text: String, spans: List<Any?>?) : StyledText(text, spans) {
    @JvmField val text: String = text
    @JvmField val spans: List<Any?>? = spans

    override fun equals(other: Any?) = other is StyledString && other.text == text && other.spans == spans
    override fun hashCode() = text.hashCode() * 31 + (spans?.hashCode() ?: 0)
}

/** A text style: its span style and its paragraph style. */
class TextStyleSpec(@JvmField val spanStyle: SpanStyle, @JvmField val paragraphStyle: Any?) {
    /** Whether [other] lays text out the same: the same span style layout attributes (SpanStyle.a) and paragraph style. */
    fun hasSameLayoutAttributes(other: TextStyleSpec): Boolean =
        this === other || spanStyle.a(other.spanStyle) && paragraphStyle == other.paragraphStyle

    override fun equals(other: Any?) = other is TextStyleSpec && other.spanStyle == spanStyle && other.paragraphStyle == paragraphStyle
    override fun hashCode() = spanStyle.hashCode() * 31 + (paragraphStyle?.hashCode() ?: 0)
}

/** What resolves a font family to typefaces (FontFamily.Resolver). */
interface FontResolver

/** What a text is laid out with; [update] takes new parameters and drops the layout made with the old ones. */
class TextLayoutCache {
    @JvmField var text: StyledString? = null
    @JvmField var style: TextStyleSpec? = null
    @JvmField var fontResolver: FontResolver? = null
    @JvmField var fontFamily: FontFamilySpec? = null
    @JvmField var maxLines = Int.MAX_VALUE
    @JvmField var softWrap = true
    @JvmField var minLines = 1
    @JvmField var lineLimit = 0
    @JvmField var placeholders: List<Any?>? = null
    /** The layout made with the parameters, once one is made. */
    @JvmField var layout: Any? = null

    fun update(text: StyledString, style: TextStyleSpec, fontResolver: FontResolver, fontFamily: FontFamilySpec, maxLines: Int, softWrap: Boolean,
            minLines: Int, lineLimit: Int, placeholders: List<Any?>?) {
        this.text = text
        this.style = style
        this.fontResolver = fontResolver
        this.fontFamily = fontFamily
        this.maxLines = maxLines
        this.softWrap = softWrap
        this.minLines = minLines
        this.lineLimit = lineLimit
        this.placeholders = placeholders
        layout = null
    }
}

/** The node a StyledTextElement makes and updates: the text's parameters, its layout cache and what it last laid out. */
class TextElementNode : DrawingNode() {
    @JvmField var text: StyledString? = null
    @JvmField var style: TextStyleSpec? = null
    @JvmField var fontResolver: FontResolver? = null
    @JvmField var fontFamily: FontFamilySpec? = null
    @JvmField var overflow: Invokable? = null
    @JvmField var maxLines = Int.MAX_VALUE
    @JvmField var softWrap = true
    @JvmField var minLines = 1
    @JvmField var lineLimit = 0
    /** The layout last made for the text, dropped when the text changes. */
    @JvmField var cachedLayout: Any? = null
    /** The text shown in place of this one (a translation), if any. */
    @JvmField var substitution: Any? = null
    private val layoutCache = TextLayoutCache()

    fun getLayoutCache(): TextLayoutCache = layoutCache
}
