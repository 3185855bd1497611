/*
 * Describes text to render with its style, fonts and line settings, and builds a TextElementNode
 * that copies every field. On recomposition, updateNode diffs this element against an existing
 * node and copies changed values into it. It decides whether text, layout, overflow or draw-only
 * style changed, then refreshes the node's layout cache once with the final values. Only for an
 * attached node does it invalidate semantics, measurement and drawing to match. equals and
 * hashCode cover all nine fields.
 */
package unnamed;

/**
 * Modifier element that creates a [TextElementNode] and keeps it in sync with its parameters.
 */
public final class StyledTextElement extends ModifierNodeElement {
    public final StyledString text;
    public final TextStyleSpec style;
    public final FontResolver fontResolver;
    public final FontFamilySpec fontFamily;
    public final Invokable overflow;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int lineLimit;

    public StyledTextElement(StyledString text, TextStyleSpec style, FontResolver fontResolver, FontFamilySpec fontFamily, Invokable overflow, int maxLines, boolean softWrap, int minLines, int lineLimit) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.lineLimit = lineLimit;
    }

    @Override
    public final DrawingNode createNode() {
        TextElementNode node = new TextElementNode();
        node.text = this.text;
        node.style = this.style;
        node.fontResolver = this.fontResolver;
        node.fontFamily = this.fontFamily;
        node.overflow = this.overflow;
        node.maxLines = this.maxLines;
        node.softWrap = this.softWrap;
        node.minLines = this.minLines;
        node.lineLimit = this.lineLimit;
        return node;
    }

    @Override
    public final void updateNode(DrawingNode node) {
        TextElementNode textNode = (TextElementNode) node;
        // A draw-only change needs a different style object whose span style differs in draw
        // attributes; an identical reference never counts.
        boolean styleChanged = this.style != textNode.style
                && !this.style.spanStyle.b(textNode.style.spanStyle);
        String newKey = this.text.text;
        // textChanged covers a new string or new spans over the same string; only a new string
        // drops cachedLayout, so a spans-only change keeps the cached layout.
        boolean sameKey = ObjectUtils.areEqual(textNode.text.text, newKey);
        boolean textChanged = !sameKey || !ObjectUtils.areEqual(textNode.text.spans, this.text.spans);
        if (textChanged) {
            textNode.text = this.text;
        }
        if (!sameKey) {
            textNode.cachedLayout = null;
        }
        TextStyleSpec newStyle = this.style;
        // This is computed against the old style before it is replaced; each later field that
        // differs also marks layout as affected.
        boolean layoutAffecting = !textNode.style.hasSameLayoutAttributes(newStyle);
        textNode.style = newStyle;
        if (textNode.lineLimit != this.lineLimit) {
            textNode.lineLimit = this.lineLimit;
            layoutAffecting = true;
        }
        if (textNode.minLines != this.minLines) {
            textNode.minLines = this.minLines;
            layoutAffecting = true;
        }
        if (textNode.softWrap != this.softWrap) {
            textNode.softWrap = this.softWrap;
            layoutAffecting = true;
        }
        if (!ObjectUtils.areEqual(textNode.fontResolver, this.fontResolver)) {
            textNode.fontResolver = this.fontResolver;
            layoutAffecting = true;
        }
        if (!ObjectUtils.areEqual(textNode.fontFamily, this.fontFamily)) {
            textNode.fontFamily = this.fontFamily;
            layoutAffecting = true;
        }
        if (textNode.maxLines != this.maxLines) {
            textNode.maxLines = this.maxLines;
            layoutAffecting = true;
        }
        // Overflow handlers are compared by reference, so a new but equivalent instance still
        // counts as a change.
        boolean overflowChanged = textNode.overflow != this.overflow;
        if (overflowChanged) {
            textNode.overflow = this.overflow;
        }
        // The cache is updated once, after all fields are copied, with the node's final values;
        // the last argument is always null here.
        if (textChanged || layoutAffecting || overflowChanged) {
            textNode.getLayoutCache().update(textNode.text, textNode.style, textNode.fontResolver, textNode.fontFamily, textNode.maxLines, textNode.softWrap, textNode.minLines, textNode.lineLimit, null);
        }
        if (textNode.isAttached) {
            // Semantics are refreshed for a text change, or for a draw-only style change while
            // substitution is set.
            if (textChanged || styleChanged && textNode.substitution != null) {
                ComposeUtils.invalidateSemantics(textNode);
            }
            if (textChanged || layoutAffecting || overflowChanged) {
                BaseModel.invalidateMeasurement(textNode);
                CursorUtils.invalidateDraw(textNode);
            }
            // A draw-only style change repaints without remeasuring.
            if (styleChanged) {
                CursorUtils.invalidateDraw(textNode);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyledTextElement)) {
            return false;
        }
        StyledTextElement text = (StyledTextElement) other;
        if (!this.text.equals(text.text) || !ObjectUtils.areEqual(this.style, text.style)
                || !ObjectUtils.areEqual(this.fontResolver, text.fontResolver)
                || !ObjectUtils.areEqual(this.fontFamily, text.fontFamily)) {
            return false;
        }
        // overflow uses reference equality here, as in updateNode.
        if (this.overflow != text.overflow || this.maxLines != text.maxLines || this.softWrap != text.softWrap || this.minLines != text.minLines || this.lineLimit != text.lineLimit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode() * 31;
        result = (style.hashCode() + result) * 31;
        result = (fontResolver.hashCode() + result) * 31;
        // The font family contributes through its entries rather than its own hashCode.
        result = (fontFamily.entries.hashCode() + result) * 31;
        result = (result + (overflow != null ? overflow.hashCode() : 0)) * 31;
        // The remaining ints and the boolean are mixed in with the same multiplier 31 through
        // ObjectHelpers before the final multiply.
        int result2 = ObjectHelpers.mixBoolean(ObjectHelpers.mixInt(maxLines, result, 31), 31, softWrap);
        return ((result2 + minLines) * 31 + lineLimit) * 28629151;
    }
}
