package unnamed;

import android.content.*;
import android.database.*;
import android.media.tv.*;
import android.net.*;
import android.os.*;
import com.nocturnal.prismtv.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelTest {
    /** The TV launcher's provider, noting what the app inserts and deletes. */
    public static class Launcher extends ContentProvider {
        final List<String> log = new CopyOnWriteArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (!log.isEmpty()) cursor.addRow(new Object[]{1, null});
            return cursor;
        }
        public Uri insert(Uri uri, ContentValues row) {
            log.add(uri.getLastPathSegment() + " " + row.get(row.containsKey("title") ? "title" : "display_name") + " " + row.get("channel_id"));
            return ContentUris.withAppendedId(uri, log.size());
        }
        public int delete(Uri uri, String where, String[] args) { log.add("delete " + uri); return 1; }
        public int update(Uri uri, ContentValues row, String where, String[] args) { return 0; }
        public String getType(Uri uri) { return null; }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "logo"), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void channelIsMadeOnceAndFilled() throws Exception {
        var app = DataTesting.container().context;
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.app_icon));
        var launcher = Robolectric.setupContentProvider(Launcher.class, TvContract.AUTHORITY);
        var database = app.getContainer().database().openDatabase();
        database.execSQL("INSERT INTO favorite(url,kind,playlist_id,name,added_at) VALUES('news',0,1,'News',1)");
        database.execSQL("INSERT INTO history(url,kind,playlist_id,name,position_ms,duration_ms,updated_at) VALUES('film',1,1,'Film',600,900,40)");
        for (int run = 1; run <= 2; run++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            for (int step = 0; step < 500 && launcher.log.size() < 5 * run; step++) AppLauncher.runFor(10);
        }
        String tv = "|delete content://android.media.tv/", next = "|watch_next_program Film null";
        String programs = tv + "preview_program?channel=1|preview_program Film 1|preview_program News 1";
        assertEquals("channel Prism null" + programs + next + programs + tv + "watch_next_program/5" + next, String.join("|", launcher.log));
        assertTrue(new File(app.getCacheDir(), "logo").length() > 100);
    }
}
