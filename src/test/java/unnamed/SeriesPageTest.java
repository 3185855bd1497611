/*
 * Opens an Xtream series from home over the started app: its page loads the episodes from a server
 * on 127.0.0.1 once and shows them by season; choosing the first plays it, the second follows when
 * it ends, and BACK leaves playback for the page.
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SeriesPageTest {
    /**
     * One season, keyed "1", with two episodes. Their titles are the texts the page must show.
     */
    private static final String EPISODES = "{\"episodes\":{\"1\":[{\"id\":\"1\",\"episode_num\":\"1\",\"title\":\"Pilot\"},"
            + "{\"id\":\"2\",\"episode_num\":\"2\",\"title\":\"Second\"}]}}";

    @Test
    public void seriesOpensItsPageAndItsEpisodesPlayInTurn() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        List<String> asked = new ArrayList<>();
        byte[] episode = PlaybackTest.adts(3);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records each request's raw query so the end of the test can count the series-info
            // calls.
            asked.add(exchange.getRequestURI().getRawQuery());
            // Paths under /series/ get the stream bytes, and every other path gets the episode
            // list. So the API call and playback share one server.
            byte[] body = exchange.getRequestURI().getPath().startsWith("/series/") ? episode : EPISODES.getBytes();
            // The length is always known here, so the headers carry the exact size.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PageDatabase database = DataTesting.filledDatabase();
        // Adds playlist 2, kind 1, with the server's host and port as its source and a username
        // and password.
        database.openDatabase().execSQL("INSERT INTO playlist(id,name,kind,source,username,password) VALUES(2,'Box',1,?,'me','pw')",
                new Object[]{"127.0.0.1:" + server.getAddress().getPort()});
        // Adds item 300 to playlist 2 with kind 2 and ext_id s7. This is the card named Show on
        // home.
        database.openDatabase().execSQL("INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name,ext_id) VALUES(300,2,2,20,0,0,'Show','s7')");
        // commit writes at once, before the activity reads the onboarding step.
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(500);
        ComposeRootView view = activity.getRootView();
        // The D-pad moves down to the Series row's card.
        for (int step = 0; step < 8 && !AppLauncher.texts(activity).contains("> Show"); step++) {
            // Stops as soon as "> Show" is on screen, after at most 8 key presses.
            view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            AppLauncher.runFor(50);
        }
        // Center opens the card's actions, and Open leads to the series page.
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
        AppLauncher.runFor(100);
        assertTrue(view.clickText("Open"));
        AppLauncher.runFor(500);
        assertTrue(AppLauncher.texts(activity).containsAll(List.of("Show", "Season 1", "Pilot", "Second")));

        assertTrue(view.clickText("Pilot"));
        AppLauncher.runFor(500);
        PlaybackScreen screen = activity.getViewModel().getPlayback().getValue();
        assertEquals(3, screen.runner.activePlayer.state);
        // The four seconds let the first episode's stream end, so the second becomes the current
        // item.
        AppLauncher.runFor(4000);
        assertEquals("Second", screen.currentItem.getValue().name);
        view.sendKey(KeyEvent.KEYCODE_BACK);
        AppLauncher.runFor(300);
        assertTrue(AppLauncher.texts(activity).containsAll(List.of("Show", "Season 1", "Pilot")));
        // Exactly one series-info request was made, so coming back from playback reused the loaded
        // episodes rather than fetching them again.
        assertEquals(1, asked.stream().filter(query -> query != null && query.contains("get_series_info")).count());
        server.stop(0);
    }
}
