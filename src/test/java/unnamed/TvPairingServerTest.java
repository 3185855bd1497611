package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The phone pairing flow over HTTP on 127.0.0.1: code page, codes, forms and the send-to-TV event. */
public class TvPairingServerTest {
    private static final String CODE = "K7Q4MP";

    /** Serves server's requests on a local port, as its owner does once the port is bound. */
    private static int start(TvPairingServer server) throws IOException {
        server.serverSocket = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.serverSocket.isClosed()) {
                try (Socket client = server.serverSocket.accept()) {
                    server.handleClient(client, server.code);
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server.serverSocket.getLocalPort();
    }

    /** The event a sent form publishes, after its answer is written; the server then closes. */
    private static SendToTvEvent sent(TvPairingServer server) throws InterruptedException {
        for (int i = 0; i < 500 && !server.serverSocket.isClosed(); i++) Thread.sleep(10);
        return (SendToTvEvent) server.events.getValue();
    }

    /** Returns "status\nLocation\nbody". */
    private static String request(int port, String method, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return status + "\n" + connection.getHeaderField("Location") + "\n" + body;
    }

    @Test
    public void codePageCodesAndM3uLink() throws Exception {
        TvPairingServer server = new TvPairingServer(CODE, new M3uEntry("Tom & Jerry", "http://old.test/a.m3u", null));
        int port = start(server);

        assertTrue(request(port, "GET", "/", null).startsWith("200\nnull\n<!doctype html>"));
        assertTrue(request(port, "GET", "/", null).contains("Enter the code shown on your TV."));
        assertTrue(request(port, "GET", "/?code=ABCDEF", null).contains("That code doesn&#39;t match"));
        assertEquals(1, server.failedAttempts);
        assertTrue(request(port, "GET", "/?code=k7q4mp", null).startsWith("303\n/K7Q4MP\n"));
        assertTrue(request(port, "GET", "/WRONG2", null).startsWith("404\n"));

        String form = request(port, "GET", "/" + CODE, null);
        assertTrue(form.contains("action=\"/K7Q4MP\""));
        assertTrue(form.contains("value=\"Tom &amp; Jerry\""));
        assertTrue(form.contains("value=\"http://old.test/a.m3u\""));

        String bad = request(port, "POST", "/" + CODE, "kind=m3u&name=Living&url=ftp%3A%2F%2Fx.test%2Fa");
        assertTrue(bad.contains("Check the link: it must start with http:// or https://."));
        assertSame(PairingEvent.INITIAL, server.events.getValue());

        String sent = request(port, "POST", "/" + CODE, "kind=m3u&name=+Living+&url=http%3A%2F%2Fiptv.test%2Fget.php%3Fa%3D1%26b%3D2&guide=");
        assertTrue(sent.startsWith("200\n") && sent.contains("Sent to your TV."));
        SendToTvEvent event = sent(server);
        assertEquals(new M3uEntry("Living", "http://iptv.test/get.php?a=1&b=2", null), event.source);
        assertTrue(server.serverSocket.isClosed());
    }

    @Test
    public void xtreamLoginIsSentToTv() throws Exception {
        TvPairingServer server = new TvPairingServer(CODE, new XtreamCredentials("Mine", "http://tv.test:8080", "me", "secret"));
        int port = start(server);
        String form = request(port, "GET", "/" + CODE, null);
        assertTrue(form.contains("value=xtream checked"));
        assertTrue(form.contains("value=\"http://tv.test:8080\"") && form.contains("value=\"me\""));
        assertFalse(form.contains("secret"));

        request(port, "POST", "/" + CODE, "kind=xtream&name=&server=tv.test%3A8080&user=me&pass=p%26w%3D");
        SendToTvEvent event = sent(server);
        assertEquals(new XtreamCredentials("Xtream", "tv.test:8080", "me", "p&w="), event.source);
    }

    @Test
    public void closesAfterTwentyWrongCodes() throws Exception {
        TvPairingServer server = new TvPairingServer(CODE, null);
        int port = start(server);
        for (int i = 0; i < 19; i++) request(port, "GET", "/?code=AAAAAA", null);
        request(port, "GET", "/1", null); // no code characters: not counted
        assertFalse(server.serverSocket.isClosed());
        request(port, "GET", "/AAAAAA", null);
        assertEquals(20, server.failedAttempts);
        assertTrue(server.serverSocket.isClosed());
    }
}
