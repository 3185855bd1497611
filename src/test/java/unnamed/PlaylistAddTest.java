/*
 * Adds two playlists to one in-memory container, one from pasted text and one from a server login,
 * and checks the stored rows after each. A local HttpServer on a free port answers the
 * player_api.php calls, so the login import needs no network. Each step starts an import, waits in
 * await until the importer is idle, then reads importer.status and queries the database. The steps
 * share that database, so each later check also expects the earlier rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DataTesting.text;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The playlists screen's "Add Playlist": pasted M3U text (names stored cleaned, a film's year as its caption) and an Xtream
 * login (a server made here) imported through RequestSender.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAddTest {
    @Test
    public void pastedTextAndXtreamLoginAreImported() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Requests without an action are the login check. The get_series_categories test must come
        // before get_series, because the shorter action name is contained in the longer one. Any
        // other action, movies included, gets an empty array.
        server.createContext("/player_api.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String answer = !query.contains("action=") ? "{\"user_info\":{\"auth\":1,\"status\":\"Active\"}}"
                    : query.contains("action=get_live_categories") ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : query.contains("action=get_live_streams") ? "[{\"stream_id\":5,\"name\":\"News 24\",\"category_id\":\"1\"}]"
                    : query.contains("action=get_series_categories") ? "[{\"category_id\":\"2\",\"category_name\":\"Shows\"}]"
                    : query.contains("action=get_series") ? "[{\"series_id\":7,\"name\":\"Show\",\"category_id\":\"2\"}]" : "[]";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppContainer app = DataTesting.container();
        MainViewModel viewModel = new MainViewModel(app, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        PlaylistImporter importer = app.repository();
        try {
            // The test then reads the first pending dialog as a TextPrompt and saves pasted M3U
            // text through its onSave callback.
            new d62(viewModel, (byte) 25).b();
            ((TextPrompt) viewModel.pendingDialogs.get(0)).onSave.invoke("#EXTM3U\n#EXTINF:-1 group-title=\"News\",UK: News 24 HD\nhttp://h/1.ts\n"
                    + "#EXTINF:-1 group-title=\"Films\",Dune (2021) [4K]\nhttp://h/movie/u/p/2.mp4\n");
            await(importer);
            assertEquals(new PlaylistCounts(1, 1, 0, 1), importer.status.getValue());
            // "UK: News 24 HD" is stored as "News 24" with no caption, and "Dune (2021) [4K]" is
            // stored as "Dune" with 2021 as its caption.
            assertEquals("News 24|null;Dune|2021;", text(app.database(), "SELECT name,caption FROM item ORDER BY id"));

            SettingsActionsKt.addPlaylist(importer, base + "/get.php?username=u&password=p&type=m3u");
            await(importer);
            assertEquals(new PlaylistCounts(1, 0, 1, 2), importer.status.getValue());
            // The pasted list is row "My playlist" of kind 0 with an empty source. The login
            // becomes a kind 1 row named after the host, with the server base as source and one
            // live channel and one series.
            assertEquals("My playlist|0||1|0;127.0.0.1|1|" + base + "|1|1;",
                    text(app.database(), "SELECT name,kind,source,live_count,series_count FROM playlist ORDER BY id"));

            // Port 1 on the loopback address has no listener here, so the download fails and
            // status holds a message instead of counts.
            SettingsActionsKt.addPlaylist(importer, "http://127.0.0.1:1/list.m3u");
            await(importer);
            assertEquals("Can't reach the server.", importer.status.getValue());
        } finally {
            server.stop(0);
        }
    }

    private static void await(PlaylistImporter importer) throws InterruptedException {
        // The first sleep lets the import begin before isImporting is polled. The loop then waits
        // at most 400 × 25 ms, ten seconds, and returns either way.
        Thread.sleep(50);
        for (int step = 0; step < 400 && importer.isImporting(); step++) {
            Thread.sleep(25);
        }
    }
}
