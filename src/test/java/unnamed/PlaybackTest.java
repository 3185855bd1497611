/*
 * Plays hand-built AAC streams from a local HTTP server through MainViewModel and PlaybackScreen,
 * driving the main looper with run so positions on the player's clock can be checked. serve builds
 * the server, a fresh filled database and a view model before each test, and stop releases the
 * open live response and shuts the server. The tests cover resuming a film from history, a stream
 * with no length, falling back to a same-named channel after a 404, picking a display mode from a
 * video frame rate, and moving on to the next episode.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.Display;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DataTesting.await;
import static unnamed.DataTesting.text;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private HttpServer server;
    private String base;
    private PageDatabase database;
    private MainViewModel viewModel;
    /**
     * Holds the /live response open until stop counts it down, so that stream never ends while a
     * test runs.
     */
    private final CountDownLatch liveEnds = new CountDownLatch(1);

    // AAC frames at 44.1 kHz, each 1024 samples long, for about the given seconds.
    static byte[] adts(int seconds) {
        MediaBytes bytes = new MediaBytes();
        // Each frame is a 7-byte header plus 20 zero bytes, 27 in all, and that is the length
        // written into the header.
        int length = 27;
        // Frames are counted as seconds * 44100 / 1024, rounded down: 10 seconds give 430 frames,
        // 440320 samples, about 9.98 s of audio.
        for (int frame = 0; frame < seconds * 44100 / 1024; frame++) {
            // The 13-bit frame length is spread over the fourth, fifth and sixth bytes: its top
            // two bits, then bits 3 to 10, then its low three bits at the high end of the sixth.
            bytes.add(0xFF, 0xF1, 1 << 6 | 4 << 2, 2 << 6 | length >> 11, length >> 3 & 0xFF, (length & 7) << 5 | 0x1F, 0xFC).addBytes(new byte[20]);
        }
        return bytes.toArray();
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] film = adts(10);
        byte[] episode = adts(70);
        byte[] liveStart = adts(5);
        // A live stream: what has been sent so far, with more to come until the test ends.
        server.createContext("/live", exchange -> {
            // A response length of 0 makes HttpServer send a chunked body of open length, so the
            // player sees no end to the stream.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(liveStart);
            exchange.getResponseBody().flush();
            try {
                liveEnds.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        // Any path starting with /film gets the 10 s film and /episode the 70 s episode,
        // /film-backup.aac included; anything else gets 404 with no body (-1).
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.startsWith("/film") ? film : path.startsWith("/episode") ? episode : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        database = DataTesting.filledDatabase();
        // The view model runs on the main dispatcher, whose work moves only when run idles the
        // main looper.
        viewModel = new MainViewModel(DataTesting.container(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    }

    @After
    public void stop() {
        // Releases the /live handler before the server stops.
        liveEnds.countDown();
        server.stop(0);
    }

    // Runs the main looper, and gives the player's loader and the database time, for millis of the clock.
    private static void run(long millis) throws InterruptedException {
        // Advances the looper clock 50 ms at a time with 20 ms of real sleep so background work
        // catches up; run(300) is 6 steps and 120 ms of wall time, then idle runs whatever is due.
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<MediaItem> page(PagedList list) throws InterruptedException {
        // Fetches the first 10 items of a paged source through the database's callback and waits
        // for the answer.
        return (List<MediaItem>) await(c -> database.fetchPage(list, 0, 10, c));
    }

    @Test
    public void filmStartsThenResumesWhereItWasLeftAndShowsInContinueWatching() throws Exception {
        // Item 200 now points at the local 10 s film.
        database.openDatabase().execSQL("UPDATE item SET url=? WHERE id=200", new Object[]{base + "/film.aac"});
        FilterSource films = new FilterSource("kind=1", SortOrder.POSITION, new String[0]);
        MediaItem film = page(films).get(0);
        viewModel.playItem(film, films, 0);
        run(300);
        StreamPlayer player = viewModel.getPlayback().getValue().runner.activePlayer;
        // After 300 ms the player has reached state 3 and sits near the start, under half a second
        // in.
        assertEquals(3, player.state);
        long start = player.currentPosition();
        assertTrue(start < 500);
        run(4000);
        // Position follows the looper clock: 4000 ms of run adds 4000 ms, within 100.
        assertEquals(start + 4000, player.currentPosition(), 100);
        // Back closes the playback overlay.
        viewModel.dismissDialog();
        run(300);
        // Dismissing clears the playback screen and leaves the player in state 1.
        assertEquals(null, viewModel.getPlayback().getValue());
        assertEquals(1, player.state);
        // History keeps the url with position and duration in whole seconds: about 4 s in, and
        // 440320 / 44100 = 9.98 s of audio truncated to 9.
        assertEquals(film.url + "|4|9;", text(database, "SELECT url,position_ms/1000,duration_ms/1000 FROM history"));

        viewModel.playItem(film, films, 0);
        run(300);
        // The saved position is read back by stripping the row terminator from text's output.
        long saved = Long.parseLong(text(database, "SELECT position_ms FROM history").replace(";", ""));
        // Playing again starts between 0 and 300 ms past the saved position, and the film then
        // leads resumePoints.
        assertEquals(saved + 150, viewModel.getPlayback().getValue().runner.activePlayer.currentPosition(), 150);
        List<ResumePoint> resume = (List<ResumePoint>) await(c -> database.resumePoints(c));
        assertEquals(film.url, resume.get(0).item.url);
    }

    @Test
    public void liveStreamWithNoEndPlaysOnceBuffered() throws Exception {
        // Item 101 now points at the open-ended /live stream, which has sent 5 s so far.
        database.openDatabase().execSQL("UPDATE item SET url=? WHERE id=101", new Object[]{base + "/live"});
        FilterSource live = new FilterSource("kind=0", SortOrder.POSITION, new String[0]);
        viewModel.playItem(page(live).get(1), live, 0);
        run(500);
        StreamPlayer player = viewModel.getPlayback().getValue().runner.activePlayer;
        assertEquals(3, player.state);
        long start = player.currentPosition();
        run(3000);
        // Three seconds of clock stay within the 5 s already sent, so the position advances by
        // 3000, within 100.
        assertEquals(start + 3000, player.currentPosition(), 100);
    }

    @Test
    public void liveChannelThatAnswers404SwitchesToItsBackup() throws Exception {
        // Item 100 now gets a 404, and a second playlist holds an item with the same name, Sport
        // One, whose URL the server answers with the film.
        database.openDatabase().execSQL("UPDATE item SET url=? WHERE id=100", new Object[]{base + "/missing"});
        database.openDatabase().execSQL("INSERT INTO playlist(id,name,kind,source) VALUES(2,'Backup list',0,'x')");
        database.openDatabase().execSQL("INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name,url) VALUES(500,2,0,20,0,0,'Sport One',?)",
                new Object[]{base + "/film-backup.aac"});
        FilterSource live = new FilterSource("kind=0", SortOrder.POSITION, new String[0]);
        viewModel.playItem(page(live).get(0), live, 0);
        run(500);
        PlaybackScreen screen = viewModel.getPlayback().getValue();
        // The status names the failed channel and the playlist being switched to, and the runner's
        // URL is the backup's.
        assertEquals("Sport One stopped. Switching to Backup list\u2026", screen.statusState.getValue());
        assertEquals(base + "/film-backup.aac", screen.runner.currentUrl);
        assertEquals(3, screen.runner.activePlayer.state);
        // The channel is in the history the Recently Watched row reads.
        assertEquals("Sport One|0;", text(database, "SELECT name,kind FROM history"));
    }

    @Test
    public void displaySwitchesToTheLowestRefreshRateThatIsAMultipleOfTheFrameRateAndBackOnLeaving() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Display.Mode current = activity.getWindowManager().getDefaultDisplay().getMode();
        int width = current.getPhysicalWidth();
        int height = current.getPhysicalHeight();
        // Six modes: the current one at 60 Hz, then 50, 23.976, 48 and 24 at full size, and 25 at
        // half size.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(current.getModeId(), width, height, 60f),
                new Display.Mode(101, width, height, 50f), new Display.Mode(102, width, height, 23.976f),
                new Display.Mode(103, width, height, 48f), new Display.Mode(104, width, height, 24f), new Display.Mode(105, width / 2, height / 2, 25f));
        viewModel.activity = activity;
        FilterSource films = new FilterSource("kind=1", SortOrder.POSITION, new String[0]);
        Trigger trigger = new Trigger(films, 0, page(films).get(0), 0);
        // Frame times of a 25 fps and a 23.976 fps video track, as an extractor hands them on.
        long[] frameUs = {40000, 1001000L / 24};
        // 1001000/24 is 41708 µs after integer division, about 23.976 fps; a 25 fps track picks
        // 101 at 50 Hz, not the half-size 25 Hz mode, and a 23.976 fps track picks 102 at 23.976
        // Hz over 48 and 24.
        int[] chosen = {101, 102};
        for (int rate = 0; rate < 2; rate++) {
            // Each rate gets a new screen: its player is given a video track whose frame times are
            // fed as an extractor would, then loadingFinished, and the screen's listener picks the
            // mode.
            PlaybackScreen screen = new PlaybackScreen(viewModel, trigger, activity);
            StreamPlayer player = screen.runner.player();
            player.addListener(screen.listener);
            TrackSink video = player.track(0, 2);
            video.format(new FormatBuilder().build());
            for (int frame = 0; frame < 100; frame++) {
                video.sampleMetadata(frame * frameUs[rate], 1, 0, 0, null);
            }
            player.loadingFinished();
            run(100);
            assertEquals(chosen[rate], activity.getWindow().getAttributes().preferredDisplayModeId);
            await(c -> screen.close(c));
            // Closing the screen sets the preferred mode id back to 0.
            assertEquals(0, activity.getWindow().getAttributes().preferredDisplayModeId);
        }
    }

    @Test
    public void nextEpisodeLoadsNearTheEndAndPlaysWhenTheEpisodeEnds() throws Exception {
        // Series 300 of playlist 1 gets two episodes in season 1, both served the 70 s episode
        // body.
        database.openDatabase().execSQL("INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name) VALUES(300,1,2,12,1,1,'Show')");
        database.openDatabase().execSQL("INSERT INTO episode(id,series_id,season,number,name,url) VALUES(1,300,1,1,'Pilot',?),(2,300,1,2,'Second',?)",
                new Object[]{base + "/episode1.aac", base + "/episode2.aac"});
        SeasonSource season = new SeasonSource(300, 1);
        MediaItem pilot = page(season).get(0);
        // History holds the pilot at 60 of 70 s, so playback resumes with about 10 s left.
        database.openDatabase().execSQL("INSERT INTO history(url,kind,playlist_id,name,position_ms,duration_ms,updated_at) VALUES(?,3,1,'Pilot',60000,70000,1)",
                new Object[]{pilot.url});
        viewModel.playItem(pilot, season, 0);
        // By 2.5 s in, the screen already knows the next episode.
        run(2500);
        PlaybackScreen screen = viewModel.getPlayback().getValue();
        assertEquals("Second", screen.nextEpisode.getValue().name);
        // Eleven more seconds run past the pilot's end, so the screen has moved to index 1 and the
        // second episode's URL.
        run(11000);
        assertEquals(1, screen.index.getIntValue());
        assertEquals("Second", screen.currentItem.getValue().name);
        assertEquals(base + "/episode2.aac", screen.runner.currentUrl);
        // The next episode starts from its beginning, not at the position the first was resumed from.
        assertTrue(screen.runner.activePlayer.currentPosition() < 5000);
    }
}
