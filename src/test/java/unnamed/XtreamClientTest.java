/*
 * Runs a local player_api.php, fresh for each test, that records each raw query and User-Agent and
 * answers by the query's action. It then checks several things about XtreamClient. Categories must
 * come back as an id-to-name map. VOD info must keep only certain non-blank fields, with the
 * description cut short. Stream lists must reach the callback one entry at a time. Unexpected JSON
 * shapes must give empty results and no callbacks.
 */
package unnamed;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** XtreamClient against a local player_api.php whose answers are made here. */
@RunWith(RobolectricTestRunner.class)
public class XtreamClientTest {
    /**
     * Answers by action name; an action with no entry is answered with "{}".
     */
    private final Map<String, String> answers = new HashMap<>();
    private final List<String> queries = new ArrayList<>();
    private String userAgent;
    private HttpServer server;
    private XtreamClient client;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            // Pulls out the action's value; a query with no action passes through replaceAll
            // unchanged and so finds no answer.
            String action = query.replaceAll(".*action=([a-z_]+).*", "$1");
            byte[] body = answers.getOrDefault(action, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base is given with spaces, no scheme and a trailing slash, yet every request reaches
        // this server; the password holds & and =, which must be encoded.
        client = new XtreamClient(" 127.0.0.1:" + server.getAddress().getPort() + "/ ", "me", "p&w=1", "PrismTest/1");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void categoriesInOrderWithCredentials() throws Exception {
        answers.put("get_live_categories", "[{\"category_id\":\"1\",\"category_name\":\" News \"},{\"category_id\":2},"
                + "{\"category_name\":\"no id\"},{\"category_id\":\"1\",\"category_name\":\"World\",\"parent_id\":0}]");
        Map<?, ?> categories = client.getCategories("get_live_categories");
        // The numeric id 2 is accepted, a missing name becomes Uncategorized, an entry with no id
        // is dropped, and the later name for id 1 wins.
        assertEquals("{1=World, 2=Uncategorized}", categories.toString());
        // Credentials come before the action, form-encoded: & becomes %26 and = becomes %3D.
        assertEquals("username=me&password=p%26w%3D1&action=get_live_categories", queries.get(0));
        assertEquals("PrismTest/1", userAgent);
    }

    @Test
    public void vodInfoKeepsListedNonBlankFields() throws Exception {
        answers.put("get_vod_info", "{\"movie_data\":{\"plot\":\"no\"},\"info\":{\"plot\":\"A plot\",\"genre\":\" \",\"cast\":null,"
                + "\"rating\":7,\"tmdb\":\"9\",\"description\":\"" + "x".repeat(700) + "\"}}");
        Map<?, ?> info = client.getVodInfo("a b");
        assertEquals("A plot", info.get("plot"));
        assertEquals("7", info.get("rating"));
        // The 700-character description is cut to 600. The info object's plot wins over
        // movie_data's, the number 7 becomes "7", and the blank genre, null cast and tmdb are not
        // kept.
        assertEquals(600, ((String) info.get("description")).length());
        assertEquals(3, info.size());
        // The VOD id's space is sent form-encoded as +.
        assertTrue(queries.get(0).endsWith("&action=get_vod_info&vod_id=a+b"));
    }

    @Test
    public void streamsAreReadOneByOne() throws Exception {
        answers.put("get_vod_streams", "[{\"stream_id\":12,\"name\":\" One \",\"stream_icon\":\"i.png\",\"rating\":\"7.5\","
                + "\"added\":\"1600000000\",\"tv_archive\":\"1\",\"year\":\" \",\"release_date\":\"2021-05-01\",\"extra\":[1]},"
                + "{\"series_id\":\"s9\",\"rating\":\"11\",\"added\":\"0\",\"cover\":\"c.jpg\"}]");
        List<String> seen = new ArrayList<>();
        client.fetchStreams("get_vod_streams", value -> {
            StreamEntry e = (StreamEntry) value;
            seen.add(e.id + "|" + e.name + "|" + e.iconUrl + "|" + e.rating + "|" + e.addedAt + "|" + e.tvArchive + "|" + e.year);
            return null;
        });
        // The first entry's name is trimmed and added becomes milliseconds (1600000000 s gives
        // 1600000000000). Its tv_archive "1" becomes true, and the blank year gives way to 2021
        // from release_date. The second entry takes series_id as its id and cover as its icon, and
        // its rating "11" and added "0" become null.
        assertEquals(List.of("12|One|i.png|7.5|1600000000000|true|2021", "s9|null|c.jpg|null|null|false|null"), seen);
    }

    @Test
    public void unexpectedShapesGiveEmptyResults() throws Exception {
        answers.put("get_series_categories", "{\"user_info\":{\"auth\":0}}");
        answers.put("get_vod_info", "[\"not\",\"an\",\"object\"]");
        answers.put("get_series", "{\"error\":\"nope\"}");
        // An object where a category array is expected, an array where an info object is expected,
        // and an error object for streams give empty maps and no callback.
        assertTrue(client.getCategories("get_series_categories").isEmpty());
        assertTrue(client.getVodInfo("1").isEmpty());
        client.fetchStreams("get_series", value -> {
            fail("no entry expected");
            return null;
        });
    }
}
