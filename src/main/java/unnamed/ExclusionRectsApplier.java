/*
 * Replaces the view's system gesture exclusion rects with one rect spanning from the origin to
 * width by height.
 */
package unnamed;

import android.graphics.Rect;

public class ExclusionRectsApplier extends RectsApplierBase {
    @Override
    public final void setExclusionRects(android.view.View view, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        view.setSystemGestureExclusionRects(Lists.asList(new Rect[]{rect}));
    }

    public ExclusionRectsApplier(byte b) {
        super(b);
    }
}
