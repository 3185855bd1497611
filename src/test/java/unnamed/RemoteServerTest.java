/*
 * Starts the remote server from a fresh container and MainViewModel, then talks to it with
 * HttpURLConnection as a phone would. A second local HttpServer serves a one-channel M3U for the
 * phone to add. Its /slow.m3u path holds each answer until a latch is released, which keeps an
 * import running for the busy case. call keeps the session cookie between requests, so pairing
 * once authorizes the calls after it. waitForImport lets each import end before the next step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone remote as the playlists screen starts it, driven over HTTP on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServerTest {
    private static final String LIST = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://h/live/1.ts\n";
    /**
     * Released by the busy test or by stop, so no request is left waiting when the servers stop.
     */
    private final CountDownLatch slowList = new CountDownLatch(1);
    private HttpServer lists;
    private RemoteServer remote;
    private String base;
    private String cookie;

    @Before
    public void start() throws Exception {
        lists = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lists.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/slow.m3u")) {
                try {
                    slowList.await();
                } catch (InterruptedException ignore) {
                }
            }
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lists.start();
        AppContainer app = DataTesting.container();
        // Port 0 lets the system choose a free port; base is then built from the socket's bound
        // port.
        app.prefs().prefs.edit().putInt("remote.port", 0).commit();
        MainViewModel viewModel = new MainViewModel(app, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // After this call the test expects a RemotePanel for app.remote as the last dialog, with
        // the server already bound.
        new d62(viewModel, (byte) 27).b();
        remote = app.remote;
        base = "http://127.0.0.1:" + remote.serverSocket.getLocalPort();
        // The pairing panel shows the code and the port the phone opens.
        assertEquals(remote, ((RemotePanel) viewModel.getLastDialog()).server);
        assertTrue(((NetworkInfo) remote.network.getValue()).lanAddress.endsWith(":" + remote.serverSocket.getLocalPort()));
    }

    @After
    public void stop() {
        // Released first, so a request still waiting on /slow.m3u can return before both servers
        // stop.
        slowList.countDown();
        remote.stop();
        lists.stop(0);
    }

    @Test
    public void phoneAddsListsAndRemovesAPlaylist() throws Exception {
        // The right code answers 303 with a session cookie, which call stores for the requests
        // that follow.
        assertEquals("303 {\"ok\":true}", call("GET", "/pair/" + remote.pairing.code, null));
        String link = "http://127.0.0.1:" + lists.getAddress().getPort() + "/list.m3u";
        // 202 means the import was accepted and keeps running; it gets id 1 as the first playlist.
        assertEquals("202 {\"id\":\"1\"}", call("POST", "/api/playlists", "{\"link\":\"" + link + "\",\"name\":\"Home\"}"));
        waitForImport();
        assertTrue(call("GET", "/api/status", null).contains("\"name\":\"Home\",\"kind\":0,\"live_count\":1"));
        assertTrue(call("GET", "/api/groups", null).contains("\"name\":\"News\""));
        assertTrue(call("GET", "/api/channels?q=News", null).contains("\"name\":\"News One\""));
        assertEquals("200 {\"removed\":\"1\"}", call("POST", "/api/playlists/1/remove", "{}"));
        // Removing the playlist removes its channels as well.
        assertEquals("200 {\"channels\":[]}", call("GET", "/api/channels", null));
        // A second removal finds nothing and gets 404.
        assertTrue(call("POST", "/api/playlists/1/remove", "{}").startsWith("404 {\"error\":\"not_found\""));
    }

    @Test
    public void errorsAreAnsweredByName() throws Exception {
        // Before pairing there is no cookie, so status is refused as unpaired.
        assertTrue(call("GET", "/api/status", null).startsWith("401 {\"error\":\"unpaired\""));
        assertTrue(call("GET", "/pair/WRONG1", null).startsWith("403 {\"error\":\"bad_code\""));
        call("GET", "/pair/" + remote.pairing.code, null);
        // Each bad body gets 400 with its own error name: a non-HTTP link, a server without a
        // login, an ftp server, bulk text with no link, and JSON cut short.
        assertTrue(call("POST", "/api/playlists", "{\"link\":\"ftp://x/list\"}").startsWith("400 {\"error\":\"bad_link\""));
        assertTrue(call("POST", "/api/playlists", "{\"server\":\"h\"}").startsWith("400 {\"error\":\"missing\""));
        assertTrue(call("POST", "/api/playlists", "{\"username\":\"u\",\"password\":\"p\",\"server\":\"ftp://h\"}").startsWith("400 {\"error\":\"bad_server\""));
        assertTrue(call("POST", "/api/bulk", "{\"text\":\"nothing here\"}").startsWith("400 {\"error\":\"nothing\""));
        assertTrue(call("GET", "/api/nowhere", null).startsWith("404 {\"error\":\"not_found\""));
        assertTrue(call("POST", "/api/playlists", "{\"link\":").startsWith("400 {\"error\":\"bad_request\""));
        String slow = "http://127.0.0.1:" + lists.getAddress().getPort() + "/slow.m3u";
        assertTrue(call("POST", "/api/playlists", "{\"link\":\"" + slow + "\"}").startsWith("202"));
        // The first slow import is still held by the latch, so a second one is refused with 409.
        assertTrue(call("POST", "/api/playlists", "{\"link\":\"" + slow + "\"}").startsWith("409 {\"error\":\"busy\""));
        slowList.countDown();
        waitForImport();
        // Signing out drops the cookie's session, so the next call is unpaired again.
        assertEquals("200 {\"ok\":true}", call("POST", "/api/signout", "{}"));
        assertTrue(call("GET", "/api/status", null).startsWith("401"));
    }

    @Test
    public void pairingPageSendsALinkThatIsImported() throws Exception {
        String link = "http://127.0.0.1:" + lists.getAddress().getPort() + "/list.m3u";
        String form = "kind=m3u&name=Kitchen&url=" + java.net.URLEncoder.encode(link, "UTF-8");
        // The form goes to the code's own path, and the page answers before the import is done.
        assertTrue(call("POST", "/" + remote.pairing.code, form).contains("Sent to your TV."));
        // The TV takes the link up once the page has answered.
        String imported = "";
        for (int step = 0; step < 400 && !imported.equals("Kitchen|1;"); step++) {
            Thread.sleep(25);
            imported = DataTesting.text(remote.database, "SELECT name,live_count FROM playlist");
        }
        assertEquals("Kitchen|1;", imported);
        // Waits for the importer to go idle, so the test ends with no import running.
        waitForImport();
    }

    private void waitForImport() throws InterruptedException {
        // Waits at most 400 × 25 ms, ten seconds, while the importer runs.
        for (int step = 0; step < 400 && remote.importer.isImporting(); step++) Thread.sleep(25);
    }

    /** The status and body of one request, keeping the session cookie it is given. */
    private String call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        // Redirects are not followed, so the 303 from pairing comes back as it is, with its
        // Set-Cookie.
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        String set = connection.getHeaderField("Set-Cookie");
        // Keeps only the name=value part before the first ";", dropping the cookie's attributes.
        if (set != null) cookie = set.substring(0, set.indexOf(';'));
        // HttpURLConnection throws from getInputStream on error statuses, so from 400 up the error
        // stream is read.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
