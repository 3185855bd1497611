/*
 * Static helper that forwards an inset type index and Insets to WindowInsets.Builder.setInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class InsetsHelper {

    public static void setInsets(WindowInsets.Builder builder, int index, Insets insets) {
        builder.setInsets(index, insets);
    }
}
