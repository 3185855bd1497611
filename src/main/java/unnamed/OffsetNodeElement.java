/*
 * Carries an offset and a scale for an OffsetNode. a (create) builds a new node holding both values,
 * and b (update) copies them onto an existing node. Elements are equal when their offset is the same
 * object and their scale values are equal.
 */
package unnamed;

final class OffsetNodeElement extends DrawingNodeElement {
    public final OffsetSpec offset;
    public final float scale;

    public OffsetNodeElement(final OffsetSpec offset, final float scale) {
        this.offset = offset;
        this.scale = scale;
    }

    @Override
    public final DrawingNode a() {
        final var node = new OffsetNode();
        node.offset = offset;
        node.scale = scale;
        return node;
    }

    @Override
    public final void b(DrawingNode drawingNode4) {
        final var drawingNode0 = (OffsetNode) drawingNode4;
        drawingNode0.offset = offset;
        drawingNode0.scale = scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OffsetNodeElement)) return false;
        final var other = (OffsetNodeElement) o;
        // offset is compared by reference, so two distinct OffsetSpec objects make the elements
        // unequal even if they hold the same data.
        return offset == other.offset && scale == other.scale;
    }

    @Override
    public final int hashCode() {
        int result = offset.hashCode();
        result = result * 31 + Float.hashCode(scale);
        return result;
    }
}
