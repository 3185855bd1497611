/*
 * The settings screen (Screen.SETTINGS): its sports section's goal-alert switch changes the
 * setting, and the new value is still there in a new activity; a playlist's settings page, opened
 * from the playlists list's Options, keeps its rename, auto refresh and hidden adult groups in a new
 * activity, and its Remove, pressed twice, removes the playlist; each playlist has a row of its own.
 * An advertiser switched off in Advertisers comes back with the Ads section's "Show hidden
 * advertisers again"; About shows the manifest's version, and its Check for Updates offers a newer
 * version a manifest on 127.0.0.1 names, and Later closes the offer. An Xtream login the server
 * refuses shows its error under the Playlists buttons.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SettingsScreenTest {
    /**
     * Collects the on-screen strings so a failed assert can print everything that was shown.
     */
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
        // Only the flip is checked, so the test holds whatever the default is.
        boolean before = viewModel.app.prefs().isGoalAlertsEnabled();

        // Sets the screen directly rather than navigating to it.
        viewModel.getCurrentScreen().setValue(Screen.SETTINGS);
        AppLauncher.runFor(200);
        assertTrue(texts(view).toString(), view.clickText("Sports"));
        AppLauncher.runFor(200);
        assertTrue(texts(view).toString(), view.clickText("Goal alerts"));
        AppLauncher.runFor(200);
        assertTrue(before != viewModel.app.prefs().isGoalAlertsEnabled());

        // The first activity is destroyed before a second is built, so the second has to read the
        // saved setting.
        controller.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        assertTrue(before != second.getViewModel().app.prefs().isGoalAlertsEnabled());
        // The second start does not show onboarding again.
        assertFalse(texts(second.getRootView()).contains("Look Around First"));
    }

    /**
     * Sets the screen, runs 300 ms so it composes, and returns the same activity. Callers then use
     * it to get the root view.
     */
    private static MainActivity settingsIn(ActivityController<MainActivity> controller) throws InterruptedException {
        controller.get().getViewModel().getCurrentScreen().setValue(Screen.SETTINGS);
        AppLauncher.runFor(300);
        return controller.get();
    }

    @Test
    public void playlistPageChangesStayAfterARestart() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.runFor(100);
        ComposeRootView view = controller.get().getRootView();
        assertTrue(view.clickText("Look Around First"));
        AppLauncher.runFor(100);
        // notifyChanged lets the already-running screen see the filled database's playlist, which
        // is listed as Home.
        DataTesting.filledDatabase().notifyChanged();
        settingsIn(controller);
        assertTrue(texts(view).toString(), texts(view).contains("Home"));
        assertTrue(view.clickText("Options"));
        AppLauncher.runFor(300);
        assertTrue(view.clickText("Rename"));
        AppLauncher.runFor(100);
        // Typing goes into the rename field opened just above.
        assertTrue(view.typeText("Living Room"));
        assertTrue(view.clickText("Save"));
        AppLauncher.runFor(300);
        // Both switches are clicked before waiting, and they are checked later in the new
        // activity.
        assertTrue(view.clickText("Auto refresh"));
        assertTrue(view.clickText("Hide adult groups"));
        AppLauncher.runFor(300);

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.runFor(300);
        view = settingsIn(controller).getRootView();
        assertTrue(texts(view).toString(), texts(view).contains("Living Room"));
        assertTrue(view.clickText("Options"));
        AppLauncher.runFor(300);
        List<String> page = texts(view);
        assertTrue(page.toString(), page.contains("When Prism starts"));
        // The adult setting is stored under a key that carries the playlist's id, here 1.
        assertTrue(controller.get().getViewModel().app.prefs().prefs.getBoolean("pl.1.adult", false));
        // DataTesting.text joins rows as "name|hidden;". Ordering by hidden DESC, then name, puts
        // the two hidden adult groups first and Sports, still shown, last.
        assertEquals("Adults only|1;XXX Night|1;Sports|0;", DataTesting.text(controller.get().getViewModel().app.database(),
                "SELECT name,hidden FROM grp WHERE kind=0 ORDER BY hidden DESC, name"));

        assertTrue(view.clickText("Remove playlist"));
        AppLauncher.runFor(100);
        // The first press only arms removal and changes the button's text. The second press
        // removes the playlist.
        assertTrue(view.clickText("Press again to remove"));
        AppLauncher.runFor(300);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.runFor(300);
        view = settingsIn(controller).getRootView();
        // After a restart, the playlist renamed Living Room is gone from the list.
        assertFalse(texts(view).toString(), texts(view).contains("Living Room"));
    }

    @Test
    public void eachPlaylistHasARowOfItsOwn() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        // Adds a second playlist, kind 0, named Den. With the filled database's playlist this
        // makes two.
        DataTesting.filledDatabase().openDatabase().execSQL("INSERT INTO playlist(id,name,kind,source) VALUES(2,'Den',0,'http://127.0.0.1/den.m3u')");
        ComposeRootView view = Robolectric.buildActivity(MainActivity.class).setup().get().getRootView();
        AppLauncher.runFor(300);
        assertTrue(texts(view).toString(), view.clickText("Settings"));
        AppLauncher.runFor(300);
        Set<Integer> tops = new HashSet<>();
        // A Set keeps distinct top edges only. Two Options labels on one row would give one value,
        // and separate rows give two.
        view.screenTexts().forEach(text -> { if (text.text.equals("Options")) tops.add(text.bounds.top); });
        assertEquals(texts(view).toString(), 2, tops.size());
    }

    @Test
    public void hiddenAdvertiserComesBackFromTheAdsSection() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeRootView view = settingsIn(controller).getRootView();
        PrismPreferences prefs = controller.get().getViewModel().app.prefs();
        assertTrue(view.clickText("Advertisers"));
        AppLauncher.runFor(200);
        // Switching the Prism advertiser off stores it as hidden, so the list has one entry.
        assertTrue(texts(view).toString(), view.clickText("Prism: On"));
        AppLauncher.runFor(200);
        assertEquals(1, prefs.getHiddenAdvertisers().size());
        assertTrue(view.clickText("Ads"));
        AppLauncher.runFor(200);
        assertTrue(texts(view).toString(), view.clickText("Show hidden advertisers again"));
        AppLauncher.runFor(200);
        assertTrue(prefs.getHiddenAdvertisers().isEmpty());
    }

    @Test
    public void checkForUpdatesOffersTheNewerVersion() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        // One more than the app's own version code, so the manifest's build counts as newer.
        long newer = DataTesting.container().updates().getVersionCode() + 1;
        com.sun.net.httpserver.HttpServer server = DataTesting.serve("/version.json",
                "{\"versionCode\":" + newer + ",\"versionName\":\"9.9\",\"apk\":\"app.apk\",\"sha256\":\"" + "0".repeat(64) + "\"}");
        // Points the update check at the manifest served on 127.0.0.1.
        System.setProperty("prism.updateManifestUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeRootView view = settingsIn(controller).getRootView();
        assertTrue(view.clickText("About"));
        AppLauncher.runFor(200);
        // About shows the version name with its build number.
        assertTrue(texts(view).toString(), texts(view).contains("1.0 (build 1)"));
        assertTrue(texts(view).toString(), view.clickText("Check for Updates"));
        AppLauncher.runFor(1000);
        // The server is stopped after the one-second wait. The offer must already be on screen by
        // then.
        server.stop(0);
        assertTrue(texts(view).toString(), texts(view).contains("Prism 9.9 is ready"));
        assertTrue(view.clickText("Later"));
        AppLauncher.runFor(200);
        assertFalse(texts(view).toString(), texts(view).contains("Prism 9.9 is ready"));
    }

    @Test
    public void refusedXtreamLoginShowsItsError() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        // The server answers auth 0, which the app treats as a refused login.
        com.sun.net.httpserver.HttpServer server = DataTesting.serve("/player_api.php", "{\"user_info\":{\"auth\":0}}");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        ComposeRootView view = settingsIn(Robolectric.buildActivity(MainActivity.class).setup()).getRootView();
        assertTrue(view.clickText("Add Playlist"));
        AppLauncher.runFor(100);
        // Server address, username and password are typed as one space-separated line.
        assertTrue(view.typeText("http://127.0.0.1:" + server.getAddress().getPort() + " demo wrong"));
        assertTrue(view.clickText("Save"));
        AppLauncher.runFor(1000);
        server.stop(0);
        // The error appears on the settings screen, under the Playlists buttons.
        assertTrue(texts(view).toString(), texts(view).contains("Login refused. Check the server, username and password."));
    }
}
