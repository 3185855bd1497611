/*
 * Starts the app with a playlist after onboarding: home shows the playlist's film on a card of its
 * Movies row, choosing the card plays it, and BACK leaves playback for home, where Continue Watching then holds the film.
 * Home's Search button opens search, where a word lists every channel and film whose name holds it;
 * its Sports button shows the matches of a feed served on 127.0.0.1 in their sections.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs the test with native graphics and a 960 by 540 dp landscape television
 * configuration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HomeScreenTest {

    @Test
    public void homeShowsThePlaylistsFilmAndChoosingItPlays() throws Exception {
        // Sends the sports fetch to port 1 on the loopback address instead of the network.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Five seconds of AAC frames, each 1024 samples at 44.1 kHz.
        MediaBytes film = new MediaBytes();
        // 215 ADTS frames, each a 7-byte header (sampling index 4 for 44.1 kHz, frame length 27)
        // followed by 20 zero bytes.
        for (int frame = 0; frame < 5 * 44100 / 1024; frame++) {
            film.add(0xFF, 0xF1, 1 << 6 | 4 << 2, 2 << 6, 27 >> 3, (27 & 7) << 5 | 0x1F, 0xFC).addBytes(new byte[20]);
        }
        byte[] body = film.toArray();
        // Every path gets the whole stream, so the file name in the item's url is only for show.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PageDatabase database = DataTesting.filledDatabase();
        // Only item 200 is pointed at the local server.
        database.openDatabase().execSQL("UPDATE item SET url=? WHERE id=200", new Object[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/film.aac"});
        // Onboarding is marked finished before the activity is built, so the app opens on home.
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(500);
        ComposeRootView view = activity.getRootView();
        // The D-pad moves down from the buttons to the Movies row's card, which scrolls into sight.
        for (int step = 0; step < 8 && !AppLauncher.texts(activity).contains("> Sporting Life"); step++) {
            view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            AppLauncher.runFor(50);
        }
        // The "> " prefix shows that the Sporting Life card has focus when Select is pressed.
        assertTrue(AppLauncher.texts(activity).containsAll(java.util.List.of("Movies", "> Sporting Life")));
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
        AppLauncher.runFor(500);
        MainViewModel viewModel = activity.getViewModel();
        assertEquals(3, viewModel.getPlayback().getValue().runner.activePlayer.state);
        view.sendKey(KeyEvent.KEYCODE_BACK);
        AppLauncher.runFor(500);
        // BACK ends playback and clears the playback value.
        assertNull(viewModel.getPlayback().getValue());
        // After playing, home shows the film in Continue Watching with a Resume action.
        assertTrue(AppLauncher.texts(activity).containsAll(java.util.List.of("Continue Watching", "Resume")));
        server.stop(0);
    }

    @Test
    public void searchListsEveryNameHoldingTheWord() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        DataTesting.filledDatabase();
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(300);
        ComposeRootView view = activity.getRootView();
        assertTrue(view.clickText("Search"));
        AppLauncher.runFor(200);
        // The search field is found by its placeholder text, and clicking it makes it take the
        // typed text.
        assertTrue(view.clickText("Search channels, movies and series"));
        assertTrue(view.typeText("Sport"));
        AppLauncher.runFor(800);
        java.util.List<String> texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("Live TV", "Sport One", "Sport Two", "Movies", "Sporting Life")));
        // Night TV's name does not contain "Sport", so it must be missing from the results.
        assertFalse(texts.contains("Night TV"));
    }

    @Test
    public void sportsShowsTheFeedsMatchesInTheirSections() throws Exception {
        // Feed JSON for a team, with its id and display name filled in by String.format.
        String team = "{\"id\":\"%s\",\"displayName\":\"%s\"}";
        // Feed JSON for one match, taking an id, a state, and the home and away teams; the date,
        // clock and scores are the same for every match.
        String match = "{\"id\":\"%s\",\"date\":\"2026-12-16T15:00Z\",\"status\":{\"displayClock\":\"0'\",\"type\":{\"state\":\"%s\"}},"
                + "\"competitions\":[{\"competitors\":[{\"homeAway\":\"home\",\"score\":\"1\",\"team\":%s},"
                + "{\"homeAway\":\"away\",\"score\":\"0\",\"team\":%s}],\"details\":[]}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Match 1 has state "in" (Man Utd v Liverpool) and match 2 has state "pre" (Arsenal v
        // Chelsea).
        String scoreboard = "{\"events\":[" + String.format(match, "1", "in", String.format(team, "360", "Man Utd"), String.format(team, "364", "Liverpool"))
                + "," + String.format(match, "2", "pre", String.format(team, "359", "Arsenal"), String.format(team, "363", "Chelsea")) + "]}";
        server.createContext("/sports/", exchange -> {
            // Only paths that contain "soccer" get the scoreboard; every other sport gets an empty
            // list of events.
            byte[] body = (exchange.getRequestURI().getPath().contains("soccer") ? scoreboard : "{\"events\":[]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set after start() because the port is only known once the server is bound.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/sports/");
        DataTesting.container().prefs().prefs.edit().putInt("onboarding.step", OnboardingState.FINISHED).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(1500);
        assertTrue(activity.getRootView().clickText("Sports"));
        AppLauncher.runFor(300);
        String shown = String.join("|", AppLauncher.texts(activity));
        // The server is stopped before the assertions, so a failed assertion does not leave it
        // running.
        server.stop(0);
        assertTrue(shown, shown.contains("Live now") && shown.contains("Upcoming"));
        // indexOf on the joined text checks order: Liverpool's in-play match comes after the Live
        // now heading, and Chelsea's match comes after Upcoming.
        assertTrue(shown, shown.indexOf("Live now") < shown.indexOf("Liverpool") && shown.indexOf("Upcoming") < shown.indexOf("Chelsea"));
    }
}
