/*
 * Plain stand-ins for the TV's own services that the app's home rows (HomeRowsUpdater,
 * TvChannelManager) write to: the programme provider under TvContract's authority, which keeps the
 * channels and programmes the app writes in memory and notes each insert and delete, and the
 * tv_input service (InputService), which makes a channel browsable when the app asks, as if the
 * viewer agreed. home() lists what the app wrote as the TV's home screen shows it. The launcher
 * and HomeChannelTest stand them in with install().
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.ITvInputManager;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TvProgrammeProvider extends ContentProvider {
    /** Each insert ("table title-or-name channel") and delete ("delete address"), in order. */
    final List<String> log = new CopyOnWriteArrayList<>();
    /** The rows of each table (channel, preview_program, watch_next_program), by the table's name. */
    private final Map<String, List<ContentValues>> tables = new HashMap<>();

    /** Stands the provider and the tv_input service in for the app; returns the provider. */
    static TvProgrammeProvider install() {
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class,
                ReflectionHelpers.createDelegatingProxy(ITvInputManager.class, new InputService()));
        return Robolectric.setupContentProvider(TvProgrammeProvider.class, TvContract.AUTHORITY);
    }

    /** The TV's tv_input service, answering the calls TvInputManager makes; any other call answers nothing. */
    public static class InputService {
        public List<TvInputInfo> getTvInputList(int user) {
            return new ArrayList<>();
        }

        public void requestChannelBrowsable(Uri channel, int user) {
            ContentValues browsable = new ContentValues();
            browsable.put(TvContract.Channels.COLUMN_BROWSABLE, 1);
            RuntimeEnvironment.getApplication().getContentResolver().update(channel, browsable, null, null);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The rows of the address's table with the address's id, or in its channel, or all. */
    private List<ContentValues> matching(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String id = segments.size() > 1 ? segments.get(1) : null;
        String channel = uri.getQueryParameter("channel");
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : table(segments.get(0))) {
            if ((id == null || id.equals(row.getAsString(BaseColumns._ID)))
                    && (channel == null || channel.equals(row.getAsString(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID)))) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] columns, String where, String[] arguments, String order) {
        String[] names = columns != null ? columns : new String[]{BaseColumns._ID};
        MatrixCursor cursor = new MatrixCursor(names);
        for (ContentValues row : matching(uri)) {
            Object[] values = new Object[names.length];
            for (int index = 0; index < names.length; index++) {
                values[index] = row.get(names[index]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues row) {
        log.add(uri.getLastPathSegment() + " " + row.get(row.containsKey("title") ? "title" : "display_name") + " " + row.get("channel_id"));
        ContentValues stored = new ContentValues(row);
        stored.put(BaseColumns._ID, log.size());
        table(uri.getPathSegments().get(0)).add(stored);
        return ContentUris.withAppendedId(uri, log.size());
    }

    @Override
    public synchronized int delete(Uri uri, String where, String[] arguments) {
        log.add("delete " + uri);
        List<ContentValues> found = matching(uri);
        table(uri.getPathSegments().get(0)).removeAll(found);
        return found.size();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String where, String[] arguments) {
        List<ContentValues> found = matching(uri);
        found.forEach(row -> row.putAll(values));
        return found.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The channel's logo, kept as the file "logo" in the app's cache folder. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "logo"), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The rows as the TV's home screen lists them: each channel by its name (one the viewer did not
     * make browsable is marked hidden), with its programmes by weight, then the Watch Next row,
     * last watched first.
     */
    synchronized List<String> home() {
        List<String> lines = new ArrayList<>();
        for (ContentValues channel : table("channel")) {
            Integer browsable = channel.getAsInteger(TvContract.Channels.COLUMN_BROWSABLE);
            lines.add(channel.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) + (browsable != null && browsable == 1 ? "" : " (hidden: not browsable)"));
            List<ContentValues> programmes = matching(TvContract.buildPreviewProgramsUriForChannel(channel.getAsLong(BaseColumns._ID)));
            programmes.sort(Comparator.comparing((ContentValues row) -> row.getAsInteger(TvContract.PreviewPrograms.COLUMN_WEIGHT)).reversed());
            programmes.forEach(programme -> lines.add(card(programme)));
        }
        lines.add("Watch Next");
        List<ContentValues> next = new ArrayList<>(table("watch_next_program"));
        next.sort(Comparator.comparing((ContentValues row) -> row.getAsLong(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS)).reversed());
        next.forEach(programme -> lines.add(card(programme)));
        return lines;
    }

    /** One programme's card: its title, live or how much of it was watched. */
    private static String card(ContentValues programme) {
        Integer live = programme.getAsInteger(TvContract.PreviewPrograms.COLUMN_LIVE);
        Integer position = programme.getAsInteger(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS);
        Integer duration = programme.getAsInteger(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS);
        return "  " + programme.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE)
                + (live != null && live == 1 ? " (live)" : "")
                + (position != null && duration != null && duration > 0 ? " (" + 100L * position / duration + "% watched)" : "");
    }
}
