/*
 * Serves a five-entry M3U and a header-only one from a local HttpServer and imports each by
 * address through PlaylistImporter.importFromUrl. The first import is checked table by table:
 * playlist, grp, item and episode. The second must end with a message and still leave its playlist
 * row. Both imports share one database, so the empty list becomes playlist id 2.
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

/** An M3U playlist added by its address, downloaded from a local server and imported as the app does. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistImportTest {
    private static final String LIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"one\" tvg-logo=\"http://l/1.png\" group-title=\"News\",News One\nhttp://h/live/1.ts\n"
            + "#EXTINF:-1 group-title=\"Sport\",Sport, Live\nhttp://h/live/2.ts\n"
            + "#EXTINF:-1 group-title=\"Films\",Film\nhttp://h/movie/u/p/3.mp4\n"
            + "#EXTGRP:Shows\n#EXTINF:-1,Show S01 E01\nhttp://h/series/u/p/4.mp4\n#EXTINF:-1 group-title=\"Shows\",Show S01E02\nhttp://h/series/u/p/5.mp4\n";

    @Test
    public void m3uAddressIsImportedAndAnEmptyListFails() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any path other than /list.m3u gets only the #EXTM3U header, which is how the empty
            // case is made.
            byte[] body = (exchange.getRequestURI().getPath().equals("/list.m3u") ? LIST : "#EXTM3U\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        PlaylistImporter importer = DataTesting.container().repository();
        PageDatabase database = importer.getApi();
        try {
            importAndWait(importer, "Home", base + "/list.m3u");
            assertEquals(new PlaylistCounts(2, 1, 1, 1), importer.status.getValue());
            assertEquals("Home|2|1|1;", text(database, "SELECT name,live_count,movie_count,series_count FROM playlist"));
            // Groups are numbered per kind from 0: News and Sport are live, Films is kind 1 and
            // Shows is kind 2. Each group holds one item, because the two episodes fold into a
            // single series item.
            assertEquals("0|News|0|1;0|Sport|1|1;1|Films|0|1;2|Shows|0|1;",
                    text(database, "SELECT kind,name,position,item_count FROM grp ORDER BY kind,position"));
            // "Sport, Live" keeps its comma, tvg-logo and tvg-id land in image and epg_id, and the
            // series item has no url of its own.
            assertEquals("0|News One|http://l/1.png|http://h/live/1.ts|one|0;0|Sport, Live|null|http://h/live/2.ts|null|1;"
                            + "1|Film|null|http://h/movie/u/p/3.mp4|null|0;2|Show|null|null|null|0;",
                    text(database, "SELECT kind,name,image,url,epg_id,position FROM item ORDER BY kind,position"));
            // The entries under /series/ are the episodes of one series a show.
            assertEquals("1|1|Show S01 E01;1|2|Show S01E02;", text(database, "SELECT season,number,e.name FROM episode e JOIN item i ON i.id=series_id AND i.name='Show'"));

            importAndWait(importer, "Empty", base + "/empty.m3u");
            assertEquals("This playlist has no channels, movies or series", importer.status.getValue());
            assertEquals("Empty|0;", text(database, "SELECT p.name,COUNT(g.id) FROM playlist p LEFT JOIN grp g ON g.playlist_id=p.id WHERE p.id=2"));
            // The failed import leaves no items for playlist 2 and no item row with a negative
            // position.
            assertEquals("0;", text(database, "SELECT COUNT(*) FROM item WHERE playlist_id=2 OR position<0"));
        } finally {
            server.stop(0);
        }
    }

    private static void importAndWait(PlaylistImporter importer, String name, String url) throws InterruptedException {
        // Polls for up to 400 × 25 ms, ten seconds, and returns even if the import is still
        // running, so a stuck import fails the asserts instead of hanging.
        importer.importFromUrl(name, url, "", "");
        for (int step = 0; step < 400 && importer.isImporting(); step++) {
            Thread.sleep(25);
        }
    }
}
