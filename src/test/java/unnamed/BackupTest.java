/*
 * Writes a backup to files/backups, deletes the data, and restores it. The first test checks that
 * a favourite and a preference come back and that the playlist's items are downloaded again from a
 * local M3U server. The second test checks rotation: with five older backups on disk, writing a
 * sixth leaves five .json files and removes the oldest .json and .txt pair. Both tests build a
 * MainViewModel over the app container and run the suspend write and restore through await.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlinx.coroutines.CoroutineScopeKt;

import static org.junit.Assert.assertEquals;
import static unnamed.DataTesting.await;
import static unnamed.DataTesting.text;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Test
    public void restoreBringsBackFavouriteAndPlaylist() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            // One M3U entry titled News One in group News; that title is what the polling loop
            // below waits for in the item table.
            byte[] body = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://h/live/1.ts\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        var database = DataTesting.filledDatabase();
        // Points the seeded playlist at the local server, so the reload that follows the restore
        // downloads from it.
        database.openDatabase().execSQL("UPDATE playlist SET source=?", new Object[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u"});
        database.openDatabase().execSQL("INSERT INTO favorite(url,kind,playlist_id,name,added_at) VALUES('http://s/1',0,1,'Sport One',5)");
        var container = DataTesting.container();
        var prefs = container.prefs();
        // Goal alerts are false when the backup is written and set to true before the restore, so
        // the restore has to put false back.
        prefs.setGoalAlerts(false);
        var viewModel = new MainViewModel(container, CoroutineScopeKt.MainScope());
        var directory = new File(RuntimeEnvironment.getApplication().getFilesDir(), "backups");
        // write returns a summary message; here it counts one favourite.
        assertEquals("Saved: 0 playlists \u00b7 1 favourite", await(c -> new BackupWriter(directory, viewModel).write(c)));

        database.openDatabase().execSQL("DELETE FROM favorite");
        database.openDatabase().execSQL("DELETE FROM playlist");
        prefs.setGoalAlerts(true);
        // Picks up the single .json file that the write above created.
        var backup = directory.listFiles((folder, name) -> name.endsWith(".json"))[0];
        await(c -> new BackupItemAction(viewModel, new FileSource(backup, 0, ""), (byte) 0).restore(c));
        assertEquals("1|http://s/1|Sport One|5;", text(database, "SELECT profile_id,url,name,added_at FROM favorite"));
        assertEquals(false, prefs.isGoalAlertsEnabled());
        // The playlist it held is downloaded again.
        for (int step = 0; step < 200 && !text(database, "SELECT name FROM item").equals("News One;"); step++) {
            Thread.sleep(25);
        }
        // The server is stopped only after polling, because the download needs it until then.
        server.stop(0);
        assertEquals("News One;", text(database, "SELECT name FROM item"));
    }

    @Test
    public void onlyTheNewestFiveBackupsAreKept() throws Exception {
        var viewModel = new MainViewModel(DataTesting.container(), CoroutineScopeKt.MainScope());
        var directory = new File(RuntimeEnvironment.getApplication().getFilesDir(), "backups");
        directory.mkdirs();
        for (int day = 1; day <= 5; day++) {
            for (String suffix : new String[]{".json", ".txt"}) {
                File old = new File(directory, "prism-backup-2020010" + day + "-120000" + suffix);
                old.createNewFile();
                // Modification times one day apart make day 1 the oldest, so ordering by time
                // agrees with ordering by name.
                old.setLastModified(day * 86_400_000L);
            }
        }
        await(c -> new BackupWriter(directory, viewModel).write(c));
        // The oldest backup goes with its note; the four after it stay beside the new one.
        var names = directory.list((folder, name) -> name.endsWith(".json"));
        // Sorting by name puts the oldest remaining backup first.
        java.util.Arrays.sort(names);
        assertEquals(5, names.length);
        // Five files after adding a sixth means one was removed: day 1's .json, with day 2 now the
        // oldest.
        assertEquals("prism-backup-20200102-120000.json", names[0]);
        assertEquals(false, new File(directory, "prism-backup-20200101-120000.txt").exists());
        assertEquals(true, new File(directory, "prism-backup-20200102-120000.txt").exists());
    }
}
