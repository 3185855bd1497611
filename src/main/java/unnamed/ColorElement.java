/*
 * Holds one ComposerScope for a ColorNode. a() creates a new node with it, and b() writes it into
 * an existing node's drawBlock field. Equality and hash both follow that same reference.
 */
package unnamed;

final class ColorElement extends DrawingNodeElement {
    public final ComposerScope color;

    public ColorElement(ComposerScope drawingColor) {
        this.color = drawingColor;
    }

    @Override
    public final DrawingNode a() {
        return new ColorNode(this.color);
    }

    @Override
    public final void b(DrawingNode node) {
        ColorNode colorNode = (ColorNode) node;
        ComposerScope focusColor = this.color;
        colorNode.drawBlock = focusColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorElement)) {
            return false;
        }
        ComposerScope otherColor = ((ColorElement) object).color;
        // Reference comparison, not equals, so two elements match only when they share the
        // identical ComposerScope object.
        return this.color == otherColor;
    }

    @Override
    public final int hashCode() {
        return this.color.hashCode();
    }
}
