/*
 * "Forgot PIN?" on the PIN pad: Reset Prism asks to be pressed again, and the second press wipes the
 * playlists and settings, the PIN with them.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PinResetTest {

    @Test
    public void resetNeedsASecondPressThenForgetsThePin() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        assertTrue(view.clickText("Look Around First"));
        AppLauncher.runFor(100);
        PageDatabase database = DataTesting.filledDatabase();
        MainViewModel viewModel = activity.getViewModel();
        // A PIN is set straight in preferences, so the check below shows the PIN pad rather than
        // running the action.
        viewModel.app.prefs().setPin("1234");

        // The action only returns Unit; the call serves here to open the pad with its Forgot PIN?
        // link.
        viewModel.checkPinOrRun(() -> kotlin.Unit.INSTANCE);
        AppLauncher.runFor(100);
        assertTrue(view.clickText("Forgot PIN?"));
        AppLauncher.runFor(100);
        // The first press of Reset Prism only changes the button's label; the reset happens on the
        // second press.
        assertTrue(view.clickText("Reset Prism"));
        AppLauncher.runFor(100);
        assertTrue(view.clickText("Press again to reset Prism"));
        AppLauncher.runFor(100);
        // After the reset no PIN is stored, the playlist table is empty (text gives an empty
        // string for no rows), and profile 1 named Main remains.
        assertFalse(viewModel.app.prefs().hasPin());
        assertEquals("", DataTesting.text(database, "SELECT id FROM playlist"));
        assertEquals("1|Main;", DataTesting.text(database, "SELECT id,name FROM profile"));
    }
}
