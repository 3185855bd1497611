/*
 * Runs the real MainActivity on Robolectric's looper clock to check two timed jobs. The refresh
 * test seeds a seven-hour-old playlist with a six-hour interval, moves the clock fifteen minutes
 * at a time and counts downloads from a local server. The reminder test seeds four entries in the
 * "reminders" preference and moves the clock in 30-second steps. It checks which entries are
 * dropped, which stay and when the view model's message names them.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's classes are instrumented so that their clock is the one the looper moves.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed")
public class PlaylistRefreshJobTest {
    /**
     * Builds one stored reminder entry: the start time twice, then "sport1", the title and the
     * channel, joined with "|".
     */
    private static String reminder(long start, String title, String channel) {
        return start + "|" + start + "|sport1|" + title + "|" + channel;
    }

    @Test
    public void playlistIsRefreshedOnceItsIntervalHasPassed() throws Exception {
        AtomicInteger downloads = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            // Counted on every request, so the end of the test can show the second check did not
            // download again.
            downloads.incrementAndGet();
            byte[] body = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://h/live/1.ts\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppContainer container = DataTesting.container();
        // Last updated seven hours ago, with a refresh every six hours.
        container.database().openDatabase().execSQL("INSERT INTO playlist(id,name,kind,source,updated_at) VALUES(1,'Home',0,'http://127.0.0.1:"
                + server.getAddress().getPort() + "/list.m3u'," + (ShadowSystem.currentTimeMillis() - 7 * 3_600_000L) + ")");
        // The key names playlist 1, the row just inserted, so its six-hour interval applies. Seven
        // hours since the update makes it due.
        container.prefs().prefs.edit().putInt("pl.1.refreshH", 6).commit();
        try {
            MainViewModel viewModel = Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel();
            AppLauncher.runFor(200);
            // Starting the activity alone does not refresh: no item is stored before the clock
            // moves.
            assertEquals("0;", DataTesting.text(container.database(), "SELECT COUNT(*) FROM item"));
            // The first check comes after fifteen minutes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            // Waits for up to 200 runFor(25) steps for the refresh to write one live channel.
            for (int step = 0; step < 200 && !"Home|1;".equals(DataTesting.text(container.database(), "SELECT name,live_count FROM playlist")); step++) {
                AppLauncher.runFor(25);
            }
            assertEquals("Home|1;", DataTesting.text(container.database(), "SELECT name,live_count FROM playlist"));
            // The view model's list, which the next check reads, follows the refreshed row.
            for (int step = 0; step < 200 && ((Playlist) viewModel.playlists().get(0)).updatedAt < ShadowSystem.currentTimeMillis() - 3_600_000L; step++) {
                // Until the listed updatedAt is recent, the listed row still carries the
                // seven-hour-old time, and the next check would see it as due and download again.
                AppLauncher.runFor(25);
            }
            // Refreshed now, it waits for its next six hours.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            AppLauncher.runFor(200);
            // Fifteen more minutes is far short of six hours, so the count stays at the first
            // download.
            assertEquals(1, downloads.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void reminderPostsItsNoticeOnceDue() {
        long now = ShadowSystem.currentTimeMillis();
        // Match and film start two minutes from now, the third entry two hours from now, and the
        // fourth entry started ten minutes ago.
        String match = reminder(now + 120_000, "Match", "Sport One");
        String film = reminder(now + 120_000, "Film", "Sport Two");
        String later = reminder(now + 7_200_000, "News", "Sport Two");
        var prefs = DataTesting.container().prefs().prefs;
        prefs.edit().putStringSet("reminders", Set.of(match, film, later, reminder(now - 600_000, "Old", "Sport One"))).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The programme that has started is dropped without a notice; the match and the film are two minutes away.
        assertNull(activity.getViewModel().getMessage().getValue());
        assertEquals(Set.of(match, film, later), prefs.getStringSet("reminders", null));

        // After 30 seconds the two are 90 seconds away and still unannounced. They are announced
        // only after the next 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(activity.getViewModel().getMessage().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Both reminders due in the same check are announced, one line each.
        String notice = activity.getViewModel().getMessage().getValue();
        // Compared as sets, since the test does not fix the order of the two lines.
        assertEquals(Set.of("Match is starting on Sport One", "Film is starting on Sport Two"), Set.of(notice.split("\n")));
        // Announced entries are removed from the preference, and the two-hour entry stays.
        assertEquals(Set.of(later), prefs.getStringSet("reminders", null));
        shadowOf(Looper.getMainLooper()).idle();
        // After one more idle, the same notice text shows on the activity's screen.
        assertTrue(AppLauncher.texts(activity).contains(notice));
    }
}
