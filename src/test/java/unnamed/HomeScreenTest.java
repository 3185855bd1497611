/*
 * Starts the app with a playlist after onboarding: home shows the playlist's film on a card of its
 * Movies row, choosing the card plays it, and BACK leaves playback for home, where Continue Watching then holds the film.
 */
package unnamed;

import android.view.KeyEvent;

import com.nocturnal.prismtv.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HomeScreenTest {

    @Test
    public void homeShowsThePlaylistsFilmAndChoosingItPlays() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Five seconds of AAC frames, each 1024 samples at 44.1 kHz.
        MediaBytes film = new MediaBytes();
        for (int frame = 0; frame < 5 * 44100 / 1024; frame++) {
            film.add(0xFF, 0xF1, 1 << 6 | 4 << 2, 2 << 6, 27 >> 3, (27 & 7) << 5 | 0x1F, 0xFC).addBytes(new byte[20]);
        }
        byte[] body = film.toArray();
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PageDatabase database = DataTesting.filledDatabase();
        database.openDatabase().execSQL("UPDATE item SET url=? WHERE id=200", new Object[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/film.aac"});
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(500);
        ComposeRootView view = activity.getRootView();
        // The D-pad moves down from the buttons to the Movies row's card, which scrolls into sight.
        for (int step = 0; step < 8 && !AppLauncher.texts(activity).contains("> Sporting Life"); step++) {
            view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            AppLauncher.runFor(50);
        }
        assertTrue(AppLauncher.texts(activity).containsAll(java.util.List.of("Movies", "> Sporting Life")));
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
        AppLauncher.runFor(500);
        MainViewModel viewModel = activity.getViewModel();
        assertEquals(3, viewModel.getPlayback().getValue().runner.activePlayer.state);
        view.sendKey(KeyEvent.KEYCODE_BACK);
        AppLauncher.runFor(500);
        assertNull(viewModel.getPlayback().getValue());
        assertTrue(AppLauncher.texts(activity).containsAll(java.util.List.of("Continue Watching", "Resume")));
        server.stop(0);
    }
}
