/*
 * Runs the first-commit layout pieces in the renderer's layout pass: a subcompose measure policy
 * sizes and places a child through the node's pass, and a node's pending request is counted up to
 * the root until the pass measures it.
 */
package unnamed;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutPassTest {

    @Test
    public void measurePolicyBlockAndRequestCountsRunInThePass() {
        ComposeRootView view = new ComposeRootView(RuntimeEnvironment.getApplication());
        LayoutNode middle = new LayoutNode();
        LayoutNode child = new LayoutNode();
        middle.setChildren(Collections.singletonList(child));
        view.root.setChildren(Collections.singletonList(middle));
        // The LayoutState is tied to middle, the node whose measure policy is replaced below.
        LayoutState state = new LayoutState(middle);
        float[] density = new float[1];
        // The measure block records the scope's density, measures middle's only child, reports 120
        // by 60 for middle and places the child at 10,20 only when placeChildren is called.
        middle.applyMeasurePolicy(new LayoutMeasurePolicy(state, (scope, constraints) -> {
            density[0] = ((DelegateScope) scope).density;
            MeasurePass pass = middle.childMeasurables().get(0);
            // Whatever order these four numbers take, the child comes out 30 wide and 40 tall, as
            // the assertions below check.
            pass.measure(new Constraints(30, 30, 40, 40).packed());
            return new MeasureResult() {
                public int getWidth() { return 120; }
                public int getHeight() { return 60; }
                public void placeChildren() { pass.place(10, 20); }
            };
        }, "no intrinsics"));
        // The view gets exactly 200 by 100, yet middle keeps the 120 by 60 its block returned, so
        // the block's result is used as it stands.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);

        // The xhdpi qualifier gives the block a density of 2.
        assertEquals(2f, density[0], 0f);
        assertEquals(120, middle.width);
        assertEquals(60, middle.height);
        assertEquals(30, child.width);
        assertEquals(40, child.height);
        assertEquals(10, child.x);
        assertEquals(20, child.y);
        // After layout the child is placed and no measure request is left at the root.
        assertEquals(true, child.isPlaced());
        assertEquals(0, view.root.layoutDelegate.measureCount);

        // A remeasure request on the child raises the count by one on middle and on the root;
        // ensureLayout then runs the pass and the counts fall back to 0.
        child.requestRemeasure();
        assertEquals(1, middle.layoutDelegate.measureCount);
        assertEquals(1, view.root.layoutDelegate.measureCount);
        view.ensureLayout();
        assertEquals(0, child.layoutDelegate.measureCount);
        assertEquals(0, view.root.layoutDelegate.measureCount);
    }
}
