/*
 * Checks that a series in a provider playlist (kind 1) loads its episodes from player_api.php on a
 * local server once, stores them, and serves the second call from the database. The server records
 * each query string in queries. The JSON answer mixes string and number ids, a padded title, a
 * null title, a season field, and an entry without an id. The stored rows show how each case is
 * handled. A series in the M3U playlist 1 yields no seasons and sends no request.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static unnamed.DataTesting.await;
import static unnamed.DataTesting.text;

@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {
    /**
     * Four entries, of which only the three with an id are stored.
     */
    private static final String ANSWER = "{\"episodes\":{\"1\":[{\"id\":\"71\",\"episode_num\":\"2\",\"title\":\" Two \","
            + "\"container_extension\":\"mkv\",\"info\":{\"movie_image\":\"e.jpg\"}},{\"id\":70,\"episode_num\":1,\"title\":null}],"
            + "\"2\":[{\"id\":\"80\",\"episode_num\":\"1\",\"season\":\"3\"},{\"episode_num\":\"9\",\"title\":\"No id\"}]}}";

    @Test
    public void episodesAreLoadedOnceAndStored() throws Exception {
        List<String> queries = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // ANSWER.length() equals its byte count only because the text is ASCII.
            exchange.sendResponseHeaders(200, ANSWER.length());
            exchange.getResponseBody().write(ANSWER.getBytes());
            exchange.close();
        });
        server.start();
        String address = "127.0.0.1:" + server.getAddress().getPort();
        PageDatabase database = DataTesting.filledDatabase();
        // The password contains a space; it is sent form-encoded as p+w and also appears that way
        // in episode URLs.
        database.openDatabase().execSQL("INSERT INTO playlist(id,name,kind,source,username,password) VALUES(2,'Box',1,?,'me','p w')", new Object[]{address});
        database.openDatabase().execSQL("INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name,ext_id) VALUES"
                + "(300,2,2,20,0,0,'Show','s7'),(301,1,2,12,1,1,'Local show','s8')");
        MediaItem show = new MediaItem(300, ItemType.SERIES, 2, "Show", null, null, null, false);
        // Two calls but a single recorded query, so the second call reads the stored episodes.
        for (int call = 0; call < 2; call++) {
            List<EpisodeGroup> seasons = (List<EpisodeGroup>) await(c -> DatabaseSyncKt.addTimestamps(database, show, c));
            assertEquals(2, seasons.size());
            assertEquals(1, seasons.get(0).number);
            // Within season 1, episode 1 comes first, so E2 is at index 1.
            assertEquals("Show \u00b7 S1 E2", seasons.get(0).episodes.get(1).caption);
        }
        // A series of an M3U playlist has no provider to ask.
        MediaItem localShow = new MediaItem(301, ItemType.SERIES, 1, "Local show", null, null, null, false);
        assertEquals(0, ((List) await(c -> DatabaseSyncKt.addTimestamps(database, localShow, c))).size());
        server.stop(0);
        assertEquals("[username=me&password=p+w&action=get_series_info&series_id=s7]", queries.toString());
        String base = "http://" + address + "/series/me/p+w/";
        // " Two " is trimmed, a null title becomes "Episode N", mkv is used where given and mp4
        // otherwise, and the entry's season "3" replaces its season key 2.
        assertEquals("1|2|Two|e.jpg|" + base + "71.mkv;1|1|Episode 1|null|" + base + "70.mp4;3|1|Episode 1|null|" + base + "80.mp4;",
                text(database, "SELECT season,number,name,image,url FROM episode WHERE series_id=300 ORDER BY id"));
    }
}
