/*
 * The settings screen (Screen.SETTINGS): its sports section's goal-alert switch changes the
 * setting, and the new value is still there in a new activity.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SettingsScreenTest {
    private static List<String> texts(ComposeRootView view) {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    @Test
    public void goalAlertSwitchChangesTheSettingAndKeepsIt() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.runFor(100);
        ComposeRootView view = controller.get().getRootView();
        assertTrue(view.clickText("Look Around First"));
        AppLauncher.runFor(100);
        MainViewModel viewModel = controller.get().getViewModel();
        boolean before = viewModel.app.prefs().isGoalAlertsEnabled();

        viewModel.getCurrentScreen().setValue(Screen.SETTINGS);
        AppLauncher.runFor(200);
        assertTrue(texts(view).toString(), view.clickText("Sports"));
        AppLauncher.runFor(200);
        assertTrue(texts(view).toString(), view.clickText("Goal alerts"));
        AppLauncher.runFor(200);
        assertTrue(before != viewModel.app.prefs().isGoalAlertsEnabled());

        controller.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        assertTrue(before != second.getViewModel().app.prefs().isGoalAlertsEnabled());
        assertFalse(texts(second.getRootView()).contains("Look Around First"));
    }
}
