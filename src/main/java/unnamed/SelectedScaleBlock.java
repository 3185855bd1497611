/*
 * Scales a graphics layer to 1.0 when selected and 0.8 otherwise, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SelectedScaleBlock implements Invokable {
    public final boolean selected;

    public SelectedScaleBlock(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope graphicsLayer = (LayerScope) obj;
        graphicsLayer.setScale(!this.selected ? 0.8F : 1.0F);
        return Unit.INSTANCE;
    }
}
