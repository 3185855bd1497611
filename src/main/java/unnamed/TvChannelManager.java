/*
 * Keeps a single preview channel for the app in the Android TV provider and fills it with
 * programs. ensureHomeChannel lists every channel id the resolver returns, keeps the lowest and
 * deletes the others. It creates a new preview channel with a logo only when none survives, and
 * either way saves the id under "home.channelId" in the given preferences. insertPreviewProgram
 * then adds one row per media item to that channel, each carrying a deep link built by
 * buildPlayUri.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.tv.TvContract;
import android.net.Uri;
import android.provider.BaseColumns;

import com.nocturnal.prismtv.PrismApp;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Publishes the app's home preview channel and its programs to the TV provider.
 */
public abstract class TvChannelManager {

    public static final SyncLock lock = new SyncLock();

    /**
     * Returns the id of the home preview channel, creating it if none exists. Duplicate channels
     * are deleted, keeping the one with the lowest id. Returns null if the channel could not be
     * inserted.
     *
     * When the channel is newly created, asks the system to make it browsable, but only once:
     * the "home.asked" preference records that the request was made.
     */
    public static Long ensureHomeChannel(PrismApp context, PrismPreferences prefs) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        // No selection is given, so every channel row the query returns takes part in the sweep;
        // the display-name column is requested but never read.
        Cursor cur = resolver.query(
                TvContract.Channels.CONTENT_URI,
                new String[] {BaseColumns._ID, TvContract.Channels.COLUMN_DISPLAY_NAME},
                null, null, null);
        Iterable all;
        if (cur != null) {
            try {
                ItemList rows = Lists.newBuilder();
                while (cur.moveToNext()) {
                    // Only the id matters downstream; the second element is always TRUE.
                    rows.add(new Pair2(Long.valueOf(cur.getLong(0)), Boolean.TRUE));
                }
                all = Lists.build(rows);
            } catch (Throwable e) {
                // On failure the cursor is closed through closeFinally before the error
                // propagates; the normal path closes it after the loop.
                CursorUtils.closeFinally(cur, e);
                throw e;
            }
            cur.close();
        } else {
            all = null;
        }
        // A null cursor is treated like an empty table, which leads straight to creating a new
        // channel.
        if (all == null) {
            all = EmptyList.INSTANCE;
        }

        // Sweep duplicates: keep lowest id, delete the rest.
        Pair2 keeper = null;
        Iterator it = all.iterator();
        // Example: ids 7, 3, 9 leave the keeper at 3 and mark 7 and 9 for deletion.
        if (it.hasNext()) {
            keeper = (Pair2) it.next();
            if (it.hasNext()) {
                long keeperId = ((Number) keeper.first).longValue();
                do {
                    Pair2 other = (Pair2) it.next();
                    long otherId = ((Number) other.first).longValue();
                    if (keeperId > otherId) {
                        keeper = other;
                        keeperId = otherId;
                    }
                } while (it.hasNext());
            }
        }
        final Long keepId = keeper != null ? (Long) keeper.first : null;
        ArrayList deleteSnapshot = new ArrayList();
        for (Object item : all) {
            long itemId = ((Number) ((Pair2) item).first).longValue();
            if (keepId != null && itemId == keepId.longValue()) {
                continue;
            }
            deleteSnapshot.add(item);
        }
        // Each delete is attempted on its own, and a failing one is skipped so the remaining
        // duplicates are still removed.
        for (Object o : deleteSnapshot) {
            Pair2 pair = (Pair2) o;
            try {
                resolver.delete(TvContract.buildChannelUri(((Number) pair.first).longValue()), null, null);
            } catch (Throwable ignored) {
            }
        }
        // An existing channel returns early, so the logo and the browsable request happen only for
        // a newly inserted one.
        if (keepId != null) {
            prefs.putString("home.channelId", keepId.toString());
            return keepId;
        }

        // No surviving channel — create a fresh one.
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, "Prism");
        // Channel-level app-link intent that opens the app's home screen.
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, "prism://home");

        Uri inserted = resolver.insert(TvContract.Channels.CONTENT_URI, values);
        if (inserted == null) return null;
        // The new row's id is the last path segment of the returned Uri.
        long id = ContentUris.parseId(inserted);
        prefs.putString("home.channelId", String.valueOf(id));

        // Channel logo: renders the launcher icon at 160x160 and writes it to the provider.
        // Best-effort — any failure is ignored.
        try {
            Drawable icon = context.getPackageManager()
                    .getApplicationIcon(context.getPackageName());
            // The icon is drawn scaled into a 160 by 160 ARGB bitmap and written as PNG at full
            // quality to the channel logo Uri.
            int size = 160;
            Bitmap logo = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, size, size);
            icon.draw(new Canvas(logo));
            OutputStream os = resolver.openOutputStream(TvContract.buildChannelLogoUri(id));
            if (os != null) {
                try {
                    logo.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (Throwable e) {
                    // The stream is closed on both paths: through closeFinally when compress
                    // throws, otherwise directly.
                    CursorUtils.closeFinally(os, e);
                    throw e;
                }
                os.close();
            }
        } catch (Throwable ignored) { /* no-op */ }
        if (!prefs.prefs.getBoolean("home.asked", false)) {
            prefs.putBoolean("home.asked", true);
            TvContract.requestChannelBrowsable(context, id);
        }
        return id;
    }

    /**
     * Inserts a preview program for [item] into the channel [channelId].
     */
    public static void insertPreviewProgram(Context context, long channelId, MediaItem item, int position, long resumePositionMs, long durationMs) {
        // Only LIVE items get the live flag and a 16:9 poster ratio; every other kind uses 2:3.
        final boolean isLive = item.kind == ItemType.LIVE;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
        int type;
        // Ordinal 0 maps to TYPE_CHANNEL, ordinal 3 to TYPE_TV_EPISODE, and every other kind to
        // TYPE_MOVIE.
        switch (item.kind.ordinal()) {
            case 0:
                type = TvContract.PreviewPrograms.TYPE_CHANNEL;
                break;
            case 3:
                type = TvContract.PreviewPrograms.TYPE_TV_EPISODE;
                break;
            default:
                type = TvContract.PreviewPrograms.TYPE_MOVIE;
                break;
        }
        values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
        values.put(TvContract.PreviewPrograms.COLUMN_TITLE, item.name);
        // Description and poster are optional columns and are left out when null.
        if (item.caption != null) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, item.caption);
        }
        if (item.image != null) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, item.image);
        }
        values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO,
                isLive ? TvContract.PreviewPrograms.ASPECT_RATIO_16_9
                        : TvContract.PreviewPrograms.ASPECT_RATIO_2_3);
        if (isLive) {
            values.put(TvContract.PreviewPrograms.COLUMN_LIVE, 1);
        }
        // Resume position and duration are written only for a positive duration, both narrowed to
        // int.
        if (durationMs > 0L) {
            values.put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS,
                    (int) resumePositionMs);
            values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, (int) durationMs);
        }
        // The caller's position becomes the program weight.
        values.put(TvContract.PreviewPrograms.COLUMN_WEIGHT, position);
        values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, buildPlayUri(item).toString());
        values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, item.providerId());
        resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values);
    }

    /**
     * Builds a play deep link on the app's own scheme carrying the item kind's code and its url; a
     * null url becomes an empty value, so the link always has both query keys.
     */
    public static Uri buildPlayUri(MediaItem item) {
        String url = item.url;
        return new Uri.Builder()
                .scheme("prism")
                .authority("play")
                .appendQueryParameter("kind", String.valueOf(item.kind.code))
                .appendQueryParameter("url", url != null ? url : "")
                .build();
    }
}
