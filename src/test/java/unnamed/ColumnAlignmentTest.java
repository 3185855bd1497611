/*
 * Lays a centred column out through the renderer: its cross-axis offsets come from HorizontalBias
 * and its spacing from the arrangement.
 */
package unnamed;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ColumnAlignmentTest {

    private static LayoutNode sized(float width, float height) {
        LayoutNode node = new LayoutNode();
        // Equal minimum and maximum pin each dimension to the given value.
        node.applyModifier(new SizeElement(width, width, height, height, Float.NaN, Float.NaN));
        return node;
    }

    @Test
    public void centredColumnSpacesChildrenAndCentresThemAcross() {
        ComposeRootView view = new ComposeRootView(RuntimeEnvironment.getApplication());
        LayoutNode column = sized(200f, 100f);
        // An 8-pixel gap separates the children, and each child is centred across the column's
        // width.
        column.applyMeasurePolicy(new ColumnPolicy(new Arrangement(8f, null), Alignments.CenterHorizontally));
        LayoutNode first = sized(40f, 20f);
        LayoutNode second = sized(61f, 10f);
        column.setChildren(List.of(first, second));
        view.root.setChildren(List.of(column));
        // The root is measured at exactly 300x200 and then laid out over the same area.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);

        // (200 - 40) / 2 = 80 across; the first child starts at the top.
        assertEquals(80, first.x);
        assertEquals(0, first.y);
        // Half of the 139 pixels left over rounds up.
        assertEquals(70, second.x);
        // The second child starts below the first's 20 pixels plus the 8-pixel gap: 28.
        assertEquals(28, second.y);
    }
}
