/*
 * Starts the app on a fresh install and walks the onboarding flow through the renderer: finds the
 * welcome step's texts, moves focus with the D-pad, presses cards and sees each next state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class OnboardingFlowTest {

    private static List<String> texts(ComposeRootView view) {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    /**
     * Gives the text of the first focused entry, or null when nothing holds focus.
     */
    private static String focused(ComposeRootView view) {
        return view.screenTexts().stream().filter(text -> text.focused).map(text -> text.text).findFirst().orElse(null);
    }

    /**
     * Sends one key code and runs 50 ms so focus has moved before the next check.
     */
    private static void key(ComposeRootView view, int code) throws InterruptedException {
        view.sendKey(code);
        AppLauncher.runFor(50);
    }

    @Test
    public void welcomeCardsTakeFocusAndMoveOnboardingOn() throws Exception {
        // Sports requests go to port 1 on the loopback address, where the team lists fail to load,
        // giving the error texts checked in step 2.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        List<String> welcome = texts(view);
        assertEquals("Welcome to Prism", welcome.get(0));
        assertTrue(welcome.containsAll(List.of("Add Playlist", "Look Around First", "M3U or Xtream", "Organized for you", "Follow your teams")));
        // Focus starts on Add Playlist; right moves it to Look Around First, left brings it back,
        // and centre presses Add Playlist.
        assertEquals("Add Playlist", focused(view));
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Look Around First", focused(view));
        key(view, KeyEvent.KEYCODE_DPAD_LEFT);
        key(view, KeyEvent.KEYCODE_DPAD_CENTER);

        // Pressing Add Playlist leads to the second of three steps, with Skip focused and the
        // default league's team load already failed.
        assertTrue(texts(view).contains("STEP 2 OF 3"));
        assertEquals("Skip", focused(view));
        assertTrue(texts(view).contains("Couldn't load teams for Premier League. You can follow teams later in Sports."));
        // Choosing LaLiga retries the load for that league, which fails the same way.
        assertTrue(view.clickText("LaLiga"));
        AppLauncher.runFor(50);
        assertTrue(texts(view).contains("Couldn't load teams for LaLiga. You can follow teams later in Sports."));
        assertTrue(view.clickText("Skip"));
        AppLauncher.runFor(50);

        // Skip leaves step 2, and step 3 focuses Use my teams.
        assertTrue(texts(view).contains("STEP 3 OF 3"));
        assertEquals("Use my teams", focused(view));
        assertTrue(view.clickText("Use my teams"));
        AppLauncher.runFor(50);
        // Add Playlist started the phone remote, whose pairing panel now shows.
        assertTrue(texts(view).contains("Phone Remote"));
        activity.getViewModel().app.remote.stop();
        SharedPreferences prefs = activity.getViewModel().app.prefs().prefs;
        // Use my teams stores personalisedAds as true, and the league chosen in step 2 is kept
        // under sports.league.
        assertTrue(prefs.getBoolean("personalisedAds", false));
        assertEquals("esp.1", prefs.getString("sports.league", null));
    }

    @Test
    public void lookAroundFirstFinishesOnboarding() throws Exception {
        // Without the sports feed property, pressing Look Around First on the welcome step goes
        // straight to the main screens.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        assertTrue(activity.getRootView().clickText("Look Around First"));
        AppLauncher.runFor(50);
        assertTrue(texts(activity.getRootView()).containsAll(List.of("Settings", "Channels", "Sports", "Search", "Guide")));
        SharedPreferences prefs = activity.getViewModel().app.prefs().prefs;
        // The stored onboarding step is OnboardingState.FINISHED; a missing key would read 0.
        assertEquals(OnboardingState.FINISHED, prefs.getInt("onboarding.step", 0));
    }
}
