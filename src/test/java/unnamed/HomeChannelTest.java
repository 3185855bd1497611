/*
 * Checks that the app publishes its channel on the launcher. A fake TV provider, returned by
 * install(), logs each insert and delete, and the activity is started twice. The first start
 * creates the Prism channel, fills it with preview programmes for Film and News, and adds Film to
 * Watch Next. The second start creates no channel; it only deletes and refills the previews and
 * replaces the Watch Next entry. home() renders what the launcher would show, and the logo has to
 * be written to the cache.
 */
package unnamed;

import com.nocturnal.prismtv.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelTest {
    @Test
    public void channelIsMadeOnceAndFilled() throws Exception {
        var app = DataTesting.container().context;
        // Gives the package a real icon; the logo file in the cache directory is made from it and
        // is checked at the end.
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.app_icon));
        var launcher = TvProgrammeProvider.install();
        var database = app.getContainer().database().openDatabase();
        database.execSQL("INSERT INTO favorite(url,kind,playlist_id,name,added_at) VALUES('news',0,1,'News',1)");
        database.execSQL("INSERT INTO history(url,kind,playlist_id,name,position_ms,duration_ms,updated_at) VALUES('film',1,1,'Film',600,900,40)");
        for (int run = 1; run <= 2; run++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until each start adds its five log entries: 5 after the first run and 10 after
            // the second, for at most 500 steps of 10 ms.
            for (int step = 0; step < 500 && launcher.log.size() < 5 * run; step++) AppLauncher.runFor(10);
        }
        String tv = "|delete content://android.media.tv/", next = "|watch_next_program Film null";
        String programs = tv + "preview_program?channel=1|preview_program Film 1|preview_program News 1";
        assertEquals("channel Prism null" + programs + next + programs + tv + "watch_next_program/5" + next, String.join("|", launcher.log));
        // Film's position of 600 out of 900 ms shows as 66% watched.
        assertEquals("Prism|  Film (66% watched)|  News (live)|Watch Next|  Film (66% watched)", String.join("|", launcher.home()));
        assertTrue(new File(app.getCacheDir(), "logo").length() > 100);
    }
}
