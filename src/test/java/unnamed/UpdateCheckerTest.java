/*
 * Serves a version manifest and an APK from a local server. UpdateChecker must report UpToDate
 * when the manifest's versionCode equals its own, and UpdateAvailable when it is one higher.
 * Installing that update must start an ACTION_INSTALL_PACKAGE activity for the downloaded file,
 * offered through the app's file provider.
 */
package unnamed;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DataTesting.await;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * Read by the server handler on every request, so reassigning it between checks changes what
     * the next check sees.
     */
    private String manifest;

    @Test
    public void installsNewerVersion() throws Exception {
        byte[] apk = "apk".getBytes();
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any path ending in .apk gets the APK bytes, and every other path gets the current
            // manifest.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".apk") ? apk : manifest.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("prism.updateManifestUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json");
        var app = RuntimeEnvironment.getApplication();
        var checker = DataTesting.container().updates();
        // The hex SHA-256 of the served APK bytes; %064x pads to 64 digits because BigInteger
        // drops leading zeros.
        var rest = ",\"apk\":\"app.apk\",\"sha256\":\"" + String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(apk))) + "\"}";
        manifest = "{\"versionCode\":" + checker.getVersionCode() + rest;
        await(c -> checker.check(c));
        assertEquals(UpdateState.UpToDate.INSTANCE, checker.getStateFlow().getValue());
        manifest = "{\"versionCode\":" + (checker.getVersionCode() + 1) + rest;
        await(c -> checker.check(c));
        var update = ((UpdateState.UpdateAvailable) checker.getStateFlow().getValue()).manifest;
        // Install permission is granted on the shadow package manager before install is called.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        await(c -> checker.install(update, c));
        server.stop(0);
        var intent = shadowOf(app).getNextStartedActivity();
        // The file is named after the manifest's versionCode, as updates/update-<versionCode>.apk
        // under the provider's external_files root.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE + " content://com.nocturnal.prismtv.fileprovider/external_files/updates/update-" + update.versionCode + ".apk",
                intent.getAction() + " " + intent.getData());
    }
}
