/*
 * Draws the onboarding's "Add Playlist" icon (VectorIconBuilder's plus, traced through the catalog's
 * PathBuilder) as the renderer's icon element draws it, and finds its strokes in the pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VectorIconTest {

    @Test
    public void plusIconIsStrokedAlongItsPath() {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        new IconElement(Features.addPlaylistIcon(), Color.UNSPECIFIED)
                .drawBehind(new Canvas(bitmap), new RectF(0, 0, 48, 48), new DrawContext(1f, null), false);

        // The strokes run from 5 to 19 across the 24-unit viewport, here twice as large.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(24, 12));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(24, 24));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(12, 24));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(36, 24));
        // Between the strokes and outside their ends the icon is empty: an outline, not a shape.
        assertEquals(0, bitmap.getPixel(14, 14));
        assertEquals(0, bitmap.getPixel(34, 34));
        assertEquals(0, bitmap.getPixel(24, 4));
    }
}
