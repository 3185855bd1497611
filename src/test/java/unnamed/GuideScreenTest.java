package unnamed;

import android.os.Looper;

import com.nocturnal.prismtv.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DataTesting.await;

// The app's classes are instrumented so that their clock is the one the looper moves.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television", instrumentedPackages = "unnamed")
public class GuideScreenTest {
    private static final long HOUR = 3600000L;

    private static String xmltv(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis)) + " +0000";
    }

    @Test
    public void guideShowsProgrammesAndAReminderPostsItsNotice() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        long now = ShadowSystem.currentTimeMillis();
        long start = (now + 120_000) / 1000 * 1000;
        // The playlist's guide runs an hour early: its offset of +1 h puts the match two minutes away.
        String guide = "<tv><programme start=\"" + xmltv(start - HOUR) + "\" stop=\"" + xmltv(start) + "\" channel=\"sport1\"><title>Match</title></programme>"
                + "<programme start=\"" + xmltv(start) + "\" stop=\"" + xmltv(start + HOUR) + "\" channel=\"sport2\"><title>News</title></programme></tv>";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/guide.xml", exchange -> {
            byte[] body = guide.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppContainer container = DataTesting.container();
        PageDatabase database = DataTesting.filledDatabase();
        container.prefs().prefs.edit().putInt("onboarding.step", 3).putInt("pl.1.guideOffset", 1).commit();
        await(c -> database.fetchEntries("http://127.0.0.1:" + server.getAddress().getPort() + "/guide.xml", 1, c));
        server.stop(0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel viewModel = activity.getViewModel();
        viewModel.openGuide(new GuideKey((PagedList) await(c -> database.countItems(ItemType.LIVE, c))));
        AppLauncher.runFor(200);
        String match = new SimpleDateFormat("HH:mm").format(new Date(start)) + "  Match";
        List<String> texts = AppLauncher.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("All Channels", "Sport One", match, "Sport Two", "Night TV")));

        assertTrue(activity.getRootView().clickText(match));
        AppLauncher.runFor(50);
        assertEquals(Set.of(start + "|" + start + "|100|Match|Sport One"), container.prefs().prefs.getStringSet("reminders", null));
        assertFalse(AppLauncher.texts(activity).contains("Match is starting on Sport One"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppLauncher.runFor(50);
        assertTrue(AppLauncher.texts(activity).contains("Match is starting on Sport One"));
        assertEquals(Set.of(), container.prefs().prefs.getStringSet("reminders", null));
    }
}
