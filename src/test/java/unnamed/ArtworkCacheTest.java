/*
 * Checks that artwork fetched over HTTP is scaled to fit a requested box, written to the disk
 * cache, and then read back from that file instead of the network. servePoster starts a local
 * server that returns one red 400x200 PNG and counts each request in a shared counter. load runs a
 * LoadImageTask to completion and reads the image from the state the task fills. Each load gets a
 * new ImageCache, so nothing can come from an earlier in-memory copy. stop shuts the server after
 * the test and relies on servePoster having created it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DataTesting.await;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtworkCacheTest {
    /**
     * Counts hits on the poster path; a count of one after several loads shows the later loads
     * came from disk.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    private String servePoster() throws Exception {
        Bitmap poster = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        poster.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        poster.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back from the server address to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poster.png", exchange -> {
            requests.incrementAndGet();
            // The declared length is the encoded PNG's byte count, so the client reads exactly the
            // whole image.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/poster.png";
    }

    private static LoadedImage load(ImageCache cache, ImageRequest request) throws Exception {
        // The task returns no image; it writes its result into this state, which is read once
        // await returns.
        ValueState state = States.mutableStateOf(null);
        LoadImageTask task = new LoadImageTask(state, cache, request, null);
        // await blocks through runBlocking until the suspend invoke finishes, so the state is set
        // on the next line.
        await(c -> task.invoke(null, c));
        return (LoadedImage) state.getValue();
    }

    @Test
    public void artworkIsShrunkStoredAndReadBackFromDisk() throws Exception {
        String url = servePoster();
        ArtDiskCache art = DataTesting.container().images().art;
        ImageRequest request = new ImageRequest(100f, 100f, url, false);
        LoadedImage first = load(new ImageCache(art), request);
        // Fitting 400x200 inside 100x100 keeps the 2:1 ratio: the scale is min(100/400, 100/200) =
        // 0.25, giving 100x50.
        assertEquals(100, first.bitmap.getWidth());
        assertEquals(50, first.bitmap.getHeight());
        // The cache file is keyed by the description of an ArtSpec with the same box, URL and crop
        // flag as the request.
        assertTrue(art.cacheFile(new ArtSpec(100, 100, url, false).description).exists());

        // A fresh memory cache reads the stored file instead of downloading again.
        LoadedImage second = load(new ImageCache(art), request);
        assertEquals(1, requests.get());
        assertEquals(100, second.bitmap.getWidth());
        // Pixel (50, 25) is the centre of the 100x50 image and keeps the red the poster was erased
        // with.
        assertEquals(Color.RED, second.bitmap.getPixel(50, 25));

        // Cropped artwork fills the box: the 400x200 poster becomes 100x100.
        LoadedImage cropped = load(new ImageCache(art), new ImageRequest(100f, 100f, url, true));
        assertEquals(100, cropped.bitmap.getHeight());
        assertEquals(100, cropped.bitmap.getWidth());

        // A file path is read from the file, shrunk by a power of two towards the box.
        String stored = art.cacheFile(new ArtSpec(100, 100, url, false).description).getPath();
        // The stored file is 100x50, and the expected width of 50 is one halving of it.
        assertEquals(50, load(new ImageCache(art), new ImageRequest(50f, 20f, stored, false)).bitmap.getWidth());
    }
}
