/*
 * Writes one playlist's import into SQLite. The constructor compiles the group and item insert
 * statements once, and every insert reuses them. For each item, insertItem$default checks the
 * cancel token, then finds or creates the item's group through getOrCreateGroup. It inserts the
 * item with its per-kind position and its position within the group, then advances both counters.
 * finish must be the last call: it stores per-group counts, deletes empty groups, writes the
 * per-kind totals to the playlist, refreshes matching history, favorite and mygroup_item rows, and
 * closes the compiled statements, so no insert can follow it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class PlaylistWriter {
    public final SQLiteDatabase database;
    public final long playlistId;
    public final Job cancelSignal;

    // O(1) group lookup: one HashMap per group kind
    public final HashMap<String, GroupEntry>[] groupMaps = new HashMap[3];
    /**
     * counts[k] is the number of items inserted so far for kind k. It doubles as the next item
     * position for that kind and ends up in live_count, movie_count and series_count.
     */
    public final int[] counts = new int[3];
    public final HashMap<String, GroupEntry> extraMap = new HashMap<>();

    // Precompiled statements
    public final SQLiteStatement groupInsertStatement;
    public final SQLiteStatement itemInsertStatement;
    public final SQLiteStatement episodeInsertStatement;

    public PlaylistWriter(SQLiteDatabase database, long playlistId, Job cancelSignal) {
        this.database = database;
        this.playlistId = playlistId;
        this.cancelSignal = cancelSignal;
        for (int i = 0; i < 3; i++) groupMaps[i] = new HashMap<>();

        groupInsertStatement = database.compileStatement(
                "INSERT INTO grp(playlist_id,kind,name,position) VALUES(?,?,?,?)");
        itemInsertStatement = database.compileStatement(
                "INSERT INTO item(playlist_id,kind,group_id,position,gpos,name,image,url,caption,ext_id,epg_id,catchup,rating,added) " +
                "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        episodeInsertStatement = database.compileStatement(
                "INSERT INTO episode(series_id,season,number,name,image,url) VALUES(?,?,?,?,?,?)");
    }

    /**
     * Bits 32 to 1024 of mask replace the optional arguments with null whatever was passed; for
     * example, mask 96 nulls both caption and extId. The lower bits are never read here. Returns
     * the new item row id.
     */
    public static long insertItem$default(PlaylistWriter importer, ItemType kind, String group, String name, String url, String image, String caption, String extId, String epgId, String catchup, Double rating, Long added, int mask) {
        String captionValue = (mask & 32) != 0 ? null : caption;
        String extIdValue = (mask & 64) != 0 ? null : extId;
        String epgIdValue = (mask & 128) != 0 ? null : epgId;
        String catchupValue = (mask & 256) != 0 ? null : catchup;
        Double ratingValue = (mask & 512) != 0 ? null : rating;
        Long addedValue = (mask & 1024) != 0 ? null : added;
        int[] counts = importer.counts;
        Job token = importer.cancelSignal;
        // A null token means the import can't be cancelled. An inactive token throws before the
        // group or item is touched, so nothing is written for this call.
        if (token != null && !token.isActive()) {
            throw new CancellationException("Import cancelled");
        }
        // A channel's name is stored cleaned of its group tag and quality words; a film's or series'
        // also loses a trailing year, which becomes its caption when it has none.
        Pair2 title = kind == ItemType.LIVE ? new Pair2(TitleParser.cleanTitle(name), null) : TitleParser.parseTitle(name);
        name = (String) title.first;
        if (captionValue == null) captionValue = (String) title.second;
        GroupEntry entry = importer.getOrCreateGroup(kind, group);
        int kindIndex = kind.code;
        SQLiteStatement statement = importer.itemInsertStatement;
        // The statement is shared across calls, so old values must be cleared. Rating and added
        // are bound only conditionally, and after the clear any unbound slot inserts as NULL.
        statement.clearBindings();
        statement.bindLong(1, importer.playlistId);
        statement.bindLong(2, kindIndex);
        statement.bindLong(3, entry.id);
        // The position is the counter before it is incremented, so the first item of a kind gets
        // 0. gpos counts the same way within the group.
        statement.bindLong(4, counts[kindIndex]);
        statement.bindLong(5, entry.itemCount);
        statement.bindString(6, name);
        Queries.bindNullable(statement, 7, image);
        Queries.bindNullable(statement, 8, url);
        Queries.bindNullable(statement, 9, captionValue);
        Queries.bindNullable(statement, 10, extIdValue);
        Queries.bindNullable(statement, 11, epgIdValue);
        Queries.bindNullable(statement, 12, catchupValue);
        // A null, zero or negative rating leaves slot 13 unbound and stores NULL; added works the
        // same way in slot 14.
        if (ratingValue != null && ratingValue > 0.0) {
            statement.bindDouble(13, ratingValue);
        }
        if (addedValue != null && addedValue > 0L) {
            statement.bindLong(14, addedValue);
        }
        long rowId = statement.executeInsert();
        // Both counters advance only after executeInsert returns. A failed insert consumes no
        // position, but a group it created stays at itemCount 0.
        entry.itemCount++;
        counts[kindIndex]++;
        return rowId;
    }

    /**
     * On a miss, the group row takes map.size() as its position, so groups of one kind are
     * numbered 0, 1, 2 in first-seen order. The new entry starts with itemCount 0, and only
     * insertItem$default raises it.
     */
    public final GroupEntry getOrCreateGroup(ItemType kind, String group) {
        int kindIndex = kind.code;
        HashMap<String, GroupEntry> map = this.groupMaps[kindIndex];
        GroupEntry entry = map.get(group);
        if (entry == null) {
            SQLiteStatement statement = this.groupInsertStatement;
            statement.clearBindings();
            statement.bindLong(1, this.playlistId);
            statement.bindLong(2, kindIndex);
            statement.bindString(3, group);
            statement.bindLong(4, map.size());
            GroupEntry created = new GroupEntry(statement.executeInsert());
            map.put(group, created);
            entry = created;
        }
        return entry;
    }

    public final void finish() {
        SQLiteDatabase db = this.database;
        // This update statement is compiled per call. It is closed through closeFinally on both
        // the failure path (then rethrown) and the success path.
        SQLiteStatement countStmt = db.compileStatement("UPDATE grp SET item_count=? WHERE id=?");
        try {
            for (HashMap<String, GroupEntry> map : groupMaps) {
                for (GroupEntry entry : map.values()) {
                    countStmt.bindLong(1, entry.itemCount);
                    countStmt.bindLong(2, entry.id);
                    countStmt.executeUpdateDelete();
                }
            }
        } catch (Throwable th) {
            Closeables.closeFinally(countStmt, th);
            throw th;
        }
        Closeables.closeFinally(countStmt, null);
        Object[] playlistIdObj = {Long.valueOf(this.playlistId)};
        // Removes every group of this playlist whose stored item_count is 0, such as a group whose
        // only item insert threw.
        db.execSQL("DELETE FROM grp WHERE playlist_id=? AND item_count=0", playlistIdObj);
        db.execSQL("UPDATE playlist SET live_count=?, movie_count=?, series_count=?, updated_at=? WHERE id=?",
                new Object[]{Integer.valueOf(this.counts[0]), Integer.valueOf(this.counts[1]), Integer.valueOf(this.counts[2]),
                             Long.valueOf(System.currentTimeMillis()), Long.valueOf(this.playlistId)});
        // For each table, a row of this playlist that matches an item by url and kind gets that
        // item's image and name. LIMIT 1 picks one item when several share a url. The EXISTS guard
        // leaves unmatched rows unchanged instead of nulling them, and all four placeholders bind
        // playlistId.
        String[] tables = {"history", "favorite", "mygroup_item"};
        for (String tbl : tables) {
            db.execSQL("UPDATE " + tbl + " SET\n                 image=(SELECT i.image FROM item i WHERE i.url=" + tbl + ".url AND i.kind=" + tbl + ".kind AND i.playlist_id=? LIMIT 1),\n                 name=(SELECT i.name FROM item i WHERE i.url=" + tbl + ".url AND i.kind=" + tbl + ".kind AND i.playlist_id=? LIMIT 1)\n               WHERE playlist_id=? AND EXISTS(SELECT 1 FROM item i WHERE i.url=" + tbl + ".url AND i.kind=" + tbl + ".kind AND i.playlist_id=?)", new Object[]{Long.valueOf(this.playlistId), Long.valueOf(this.playlistId), Long.valueOf(this.playlistId), Long.valueOf(this.playlistId)});
        }
        // After these closes, any further insert through this importer would use closed
        // statements, which is why finish comes last.
        this.groupInsertStatement.close();
        this.itemInsertStatement.close();
        this.episodeInsertStatement.close();
        PlaylistCountsUpdater.refreshPlaylistCounts(db, this.playlistId);
    }

    /**
     * Adds up the three kind counters, giving the number of items inserted by this importer.
     */
    public final int totalCount() {
        int total = 0;
        for (int count : this.counts) {
            total += count;
        }
        return total;
    }
}
