/*
 * Holds two callbacks bound to one LayerDrawNode. Kind 0 marks the node dirty and fires its
 * invalidate callback. Any other kind draws the node's draw block scaled by the node's scaleX and
 * scaleY.
 */
package unnamed;

import kotlin.Unit;

public final class LayerUpdateHandler implements Invokable {
    public final byte kind;
    public final LayerDrawNode layer;

    public LayerUpdateHandler(LayerDrawNode layer, byte kind) {
        this.kind = kind;
        this.layer = layer;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayerScope scope = (LayerScope) obj;
                // dirty is set before the callback fires, so whatever the callback runs already
                // sees the node as dirty.
                this.layer.dirty = true;
                this.layer.invalidateCallback.trigger();
                return Unit.INSTANCE;
            default:
                LayerDrawNode node = this.layer;
                // The block and both scales are read once per call, so later changes to the node
                // take effect only on the next draw.
                DrawBlock drawBlock = node.drawBlock;
                float scaleX = node.scaleX;
                float scaleY = node.scaleY;
                DrawingScope drawScope = (DrawingScope) obj;
                DrawingContext drawContext = drawScope.getDrawContext();
                long savedSize = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    ((CanvasTransform) drawContext.transform).scale(scaleX, scaleY, 0L);
                    drawBlock.draw(drawScope);
                } finally {
                    // The finally block restores the canvas and the saved size even when the block
                    // throws, so the scale never carries over into the drawing that follows.
                    drawContext.getCanvas().restore();
                    drawContext.setSize(savedSize);
                }
                return Unit.INSTANCE;
        }
    }
}
