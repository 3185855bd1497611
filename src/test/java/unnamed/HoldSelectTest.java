/*
 * Holds Select on the started app's cards: on a Recently Watched card it opens the channel's
 * options, whose Remove from Recently Watched takes it off the row; on the browser's channels it
 * opens their options, from which two go to Multiview and Watch Multiview plays both side by side
 * until BACK.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.nocturnal.prismtv.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs the test with native graphics and a 960 by 540 dp landscape television
 * configuration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HoldSelectTest {

    /**
     * Onboarding is marked finished before the activity is built, so the app opens straight to
     * home; the 500 ms run lets the first load finish.
     */
    private static MainActivity started() throws InterruptedException {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(500);
        return activity;
    }

    /** Moves focus down until text is focused, then holds Select on it. */
    private static void holdOn(MainActivity activity, String text) throws InterruptedException {
        // The focused element's text is listed with a "> " prefix, so the loop stops once the
        // given text has focus, after at most 10 presses. holdKey must report that it handled the
        // hold.
        for (int step = 0; step < 10 && !AppLauncher.texts(activity).contains("> " + text); step++) {
            activity.getRootView().sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            AppLauncher.runFor(50);
        }
        assertTrue(activity.getRootView().holdKey(KeyEvent.KEYCODE_DPAD_CENTER));
        AppLauncher.runFor(200);
    }

    @Test
    public void holdingSelectOnARecentlyWatchedCardRemovesIt() throws Exception {
        PageDatabase database = DataTesting.filledDatabase();
        // A single history row for Sport One with kind 0 gives the Recently Watched row its only
        // card. holdOn compares whole texts, so the card is matched by the text "S".
        database.openDatabase().execSQL("INSERT INTO history(url,kind,playlist_id,name,updated_at) VALUES('http://s/1',0,1,'Sport One',40)");
        MainActivity activity = started();
        holdOn(activity, "S");
        assertTrue(AppLauncher.texts(activity).contains("Remove from Recently Watched"));
        // Holding Select opens the options and does not start playback.
        assertEquals(null, activity.getViewModel().getPlayback().getValue());
        assertTrue(activity.getRootView().clickText("Remove from Recently Watched"));
        AppLauncher.runFor(300);
        assertEquals("", DataTesting.text(database, "SELECT name FROM history"));
        // With its only card removed, the Recently Watched row is no longer shown at all.
        assertFalse(AppLauncher.texts(activity).contains("Recently Watched"));
    }

    @Test
    public void watchMultiviewPlaysThePickedChannelsSideBySideUntilBack() throws Exception {
        // Five seconds of AAC frames, each 1024 samples at 44.1 kHz, a stream for each channel asked for.
        MediaBytes stream = new MediaBytes();
        // 5 * 44100 / 1024 gives 215 frames. Each frame is a 7-byte ADTS header, with sampling
        // index 4 for 44.1 kHz and a frame length of 27, followed by 20 zero bytes, and 7 + 20 =
        // 27.
        for (int frame = 0; frame < 5 * 44100 / 1024; frame++) {
            stream.add(0xFF, 0xF1, 1 << 6 | 4 << 2, 2 << 6, 27 >> 3, (27 & 7) << 5 | 0x1F, 0xFC).addBytes(new byte[20]);
        }
        // A concurrent set, because the server's handler adds to it from its own threads while the
        // test reads it.
        Set<String> asked = ConcurrentHashMap.newKeySet();
        HttpServer server = DataTesting.serve("/", "");
        server.createContext("/live/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // The length is sent before the body, so the player gets a stream of known size.
            exchange.sendResponseHeaders(200, stream.toArray().length);
            exchange.getResponseBody().write(stream.toArray());
            exchange.close();
        });
        PageDatabase database = DataTesting.filledDatabase();
        // Each live item's url becomes /live/ plus its id on this server, so every request path
        // names its channel; item 100 asks for /live/100.
        database.openDatabase().execSQL("UPDATE item SET url='http://127.0.0.1:" + server.getAddress().getPort() + "/live/'||id WHERE kind=0");
        MainActivity activity = started();
        assertTrue(activity.getRootView().clickText("Channels"));
        AppLauncher.runFor(500);
        holdOn(activity, "Sport One");
        assertTrue(activity.getRootView().clickText("Add to Multiview"));
        // BACK closes the options before focus moves on to the next channel.
        activity.getRootView().sendKey(KeyEvent.KEYCODE_BACK);
        AppLauncher.runFor(200);
        holdOn(activity, "Sport Two");
        assertTrue(activity.getRootView().clickText("Watch Multiview"));
        AppLauncher.runFor(1000);
        // Compose hosts each player's video surface as an Android view here, so the child count is
        // the number of surfaces shown.
        ViewGroup surfaces = activity.getRootView().getAndroidViewsHandler$androidx_compose_ui_ui();
        assertEquals(2, surfaces.getChildCount());
        // The first surface ends at or before the point where the second begins, so the two sit
        // side by side without overlap.
        assertTrue(surfaces.getChildAt(0).getRight() <= surfaces.getChildAt(1).getLeft());
        // Both channels requested their own stream and nothing else was requested.
        assertEquals(Set.of("/live/100", "/live/101"), asked);
        activity.getRootView().sendKey(KeyEvent.KEYCODE_BACK);
        AppLauncher.runFor(300);
        // BACK removes both surfaces and returns to the channel browser.
        assertEquals(0, surfaces.getChildCount());
        assertTrue(AppLauncher.texts(activity).containsAll(List.of("Search channels", "Sport One")));
        server.stop(0);
    }
}
