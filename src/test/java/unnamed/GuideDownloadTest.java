/*
 * Checks that XMLTV guides are downloaded and stored, using a local HTTP server that serves one
 * guide both plain and gzipped. JUnit builds a new instance for each test, so each test gets its
 * own filled database and server from the field initialisers, and stop() shuts the server
 * afterwards. The first test goes through the view model's loader in the background and polls
 * until rows appear, then reads the stored programmes back for one item in a time window. The
 * second test calls the download job's store directly with a failing source and a working one that
 * has an hour's offset and a cut-off.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import kotlinx.coroutines.CoroutineScopeKt;

import static org.junit.Assert.assertEquals;
import static unnamed.DataTesting.await;
import static unnamed.DataTesting.text;

@RunWith(RobolectricTestRunner.class)
public class GuideDownloadTest {
    // 2030-01-01 11:00 UTC, the start of the first programme below.
    private static final long ELEVEN = 1893495600000L;
    /**
     * One hour in milliseconds; the expected times below are built from ELEVEN plus multiples of
     * it.
     */
    private static final long HOUR = 3600000L;
    /**
     * Match carries a +0100 zone, so its 12:00 start is 11:00 UTC, which is ELEVEN. News has no
     * zone and is expected at 13:00 UTC, which is ELEVEN + 2 h. The tests expect Old, which ended
     * in 2000, and Elsewhere, on the other channel, to be left out of the store.
     */
    private static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>"
            + "<channel id=\"sport1\"><display-name>Sport One</display-name></channel>"
            + "<programme start=\"20300101120000 +0100\" stop=\"20300101130000 +0100\" channel=\"sport1\"><title>Match</title><desc>Final</desc></programme>"
            + "<programme start=\"20300101130000\" stop=\"20300101140000\" channel=\"sport2\"><title lang=\"en\">News</title></programme>"
            + "<programme start=\"20000101120000 +0000\" stop=\"20000101130000 +0000\" channel=\"sport1\"><title>Old</title></programme>"
            + "<programme start=\"20300101120000 +0000\" stop=\"20300101130000 +0000\" channel=\"other\"><title>Elsewhere</title></programme>"
            + "</tv>";

    /**
     * Created again for each test, so rows that one test writes or deletes do not reach the other
     * test.
     */
    private final PageDatabase database = DataTesting.filledDatabase();
    private final HttpServer server = serve();

    /**
     * Port 0 lets the system pick a free port, and url() reads that port back from the server's
     * address.
     */
    private static HttpServer serve() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            byte[] plain = GUIDE.getBytes(StandardCharsets.UTF_8);
            // The guide is compressed once, before the server starts; closing the GZIPOutputStream
            // at the end of the try block writes the gzip trailer, so the bytes served are
            // complete.
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(plain);
            }
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // /guide.xml gets the plain bytes and /guide.xml.gz gets the gzipped ones; any
                // other path gets a null body.
                byte[] body = path.equals("/guide.xml") ? plain : path.equals("/guide.xml.gz") ? zipped.toByteArray() : null;
                // A null body answers 404 with a length of -1, which tells HttpServer that no body
                // follows; the /missing source in the second test gets this answer.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
            return server;
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once and frees its port before the next test builds
        // another server.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * text() joins each row's fields with "|" and ends each row with ";". Rows are ordered by
     * start, and a null descr prints as "null".
     */
    private static final String ROWS = "SELECT epg_id,start,stop,title,descr FROM programme ORDER BY start";

    @Test
    public void plainGuideIsStoredForKnownChannels() throws Exception {
        MainViewModel viewModel = new MainViewModel(DataTesting.container(), CoroutineScopeKt.MainScope());
        // The cut-off is ELEVEN - HOUR, 10:00 UTC on the same day, so Old falls before it. The
        // loader works in the background, so the loop that follows waits for its rows.
        new GuideLoader(viewModel, database, ELEVEN - HOUR).a(url("/guide.xml"));
        // Checks up to 200 times with 25 ms between checks, about five seconds, and stops as soon
        // as any row is stored.
        for (int step = 0; step < 200 && text(database, ROWS).isEmpty(); step++) {
            Thread.sleep(25);
        }
        assertEquals("sport1|" + ELEVEN + "|" + (ELEVEN + HOUR) + "|Match|Final;sport2|" + (ELEVEN + 2 * HOUR) + "|" + (ELEVEN + 3 * HOUR) + "|News|null;",
                text(database, ROWS));
        // The item's guide channel gives its programmes in a time window.
        MutableState<MediaItem> item = SnapshotStateKt.mutableStateOf(new MediaItem(100, ItemType.LIVE, 1, "Sport One", null, "http://s/1", null, false), SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> programmes = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The window runs from 11:30 to 16:00 UTC and overlaps Match (11:00 to 12:00) even though
        // Match started before the window. News also falls in the window but is on sport2, so the
        // only programme expected is Match.
        await(c -> ItemLoaderKt.ItemLoader(database, ELEVEN + HOUR / 2, ELEVEN + 5 * HOUR, item, programmes, c));
        assertEquals(List.of(new Programme("Match", ELEVEN, ELEVEN + HOUR, "Final")), programmes.getValue());
    }

    @Test
    public void gzippedGuideWithOffsetReplacesRowsAndSkipsAFailingSource() {
        // A stale row for sport1; the assertion below finds it gone once the guide is stored.
        database.openDatabase().execSQL("INSERT INTO programme(epg_id,start,stop,title) VALUES('sport1',1,2,'Stale')");
        // The first source answers 404 and is expected to be skipped. The second serves the
        // gzipped guide with an offset of HOUR.
        ArrayList<Object> sources = new ArrayList<>(List.of(new SerializableTriple(url("/missing"), null, 0L), new SerializableTriple(url("/guide.xml.gz"), "Agent/1", HOUR)));
        HashSet<String> channels = new HashSet<>(List.of("sport1", "sport2"));
        // The cut-off applies to the programmes' times before the offset: Match ends at 12:00
        // there, at 13:00 once shifted, so a cut-off of 12:30 keeps it.
        int stored = GuideDownloadJob.store(database, new GuideLoader(sources, null, null, channels, ELEVEN + HOUR + HOUR / 2));
        // Two programmes are stored, Match and News.
        assertEquals(2, stored);
        // Each kept time is shifted by the second source's hour offset, so Match's start of 11:00
        // is stored as ELEVEN + HOUR.
        assertEquals("sport1|" + (ELEVEN + HOUR) + "|" + (ELEVEN + 2 * HOUR) + "|Match|Final;sport2|" + (ELEVEN + 3 * HOUR) + "|" + (ELEVEN + 4 * HOUR) + "|News|null;",
                text(database, ROWS));
    }
}
