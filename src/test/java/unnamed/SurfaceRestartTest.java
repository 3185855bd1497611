/*
 * A clickable surface's restart block (ThemedBlock): when state its content reads changes, the
 * composer runs the surface again through it, and the screen shows the new text without the
 * enclosing content running again.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SurfaceRestartTest {

    @Test
    public void surfaceRunsAgainThroughItsRestartBlock() throws Exception {
        // Only the activity's root view is needed. Its content is replaced below.
        ComposeRootView view = Robolectric.buildActivity(MainActivity.class).setup().get().getRootView();
        // Only the surface's content reads this state. So a change should run that content again
        // and nothing around it.
        MutableState label = MutableStateFactory.mutableStateOf("Before");
        // A one-element array lets the lambda change the count.
        int[] outerRuns = {0};
        Shape shape = Shapes.rectangle();
        // The surface's content. It reads label every time it runs.
        Function3<Object, Object, Object, Object> content = (scope, composer, flags) -> {
            TextComposables.Text((String) label.getValue(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.LabelStyle,
                    (Composer) composer, 0, 0, 65534);
            return kotlin.Unit.INSTANCE;
        };
        view.setContent(composer -> {
            // Counts each run of the outer content, which holds the surface.
            outerRuns[0]++;
            Surfaces.surface(() -> null, ModifierCompanion.Default, null, true, new SurfaceParams(shape, shape, shape, shape, shape),
                    new SurfaceColors(0L, 0L, 0L, 0L), new SurfaceScale(1f), new SurfaceBorderSet(null, null), null, content, composer, 0, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        AppLauncher.runFor(50);
        assertTrue(texts(view).contains("Before"));

        // The value changes outside composition. The frame run below is what recomposes.
        label.setValue("After");
        AppLauncher.runFor(50);
        assertTrue(texts(view).contains("After"));
        // The outer content still ran only once. So the new text came from running the surface
        // again on its own.
        assertEquals(1, outerRuns[0]);
    }

    private static List<String> texts(ComposeRootView view) {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }
}
