/*
 * Rebuilds the derived visibility state of one playlist. It first clears hidden, locked and kids
 * flags, then reapplies every saved override from the custom table to matching groups or items.
 * Group locks are then copied to their items, and groups are flagged as kids by keyword. When
 * anything is hidden, or earlier positions are negative, it renumbers the visible items of each of
 * the three kinds. It then writes per-group item counts and per-playlist totals. The steps must
 * run in this order, because each one reads the flags the previous one wrote.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PlaylistCountsUpdater {
    public static final List kidKeywords = Lists.listOfArray(new String[]{"kid", "child", "cartoon", "toon", "family", "junior", "jr", "enfant", "jeunesse", "niño", "infantil", "kinder", "bambini", "çocuk", "اطفال", "أطفال", "animation", "anime"});

    public static final void refreshPlaylistCounts(SQLiteDatabase db, long playlistId) {
        // Only rows that carry a flag are touched, so unchanged rows are not rewritten.
        db.execSQL("UPDATE item SET hidden=0, locked=0 WHERE playlist_id=? AND (hidden<>0 OR locked<>0)", new Long[]{Long.valueOf(playlistId)});
        // kids is cleared too, so the keyword pass below recomputes it from scratch.
        db.execSQL("UPDATE grp SET hidden=0, locked=0, kids=0 WHERE playlist_id=?", new Long[]{Long.valueOf(playlistId)});
        boolean anyHidden = false;
        // Override rows are not filtered by playlist; each UPDATE below limits them to this
        // playlist through its playlist_id condition.
        Cursor customCursor = db.rawQuery("SELECT kind,key,name,hidden,locked FROM custom", null);
        try {
            Cursor cursor = customCursor;
            while (cursor.moveToNext()) {
                int kind = cursor.getInt(0);
                String key = cursor.getString(1);
                String name = cursor.getString(2);
                int hidden = cursor.getInt(3);
                int locked = cursor.getInt(4);
                if (hidden != 0) {
                    anyHidden = true;
                }
                // "g:" keys address a group by name, other keys an item by url
                if (Strings.startsWith(key, "g:", false)) {
                    // Drops the two-character "g:" prefix to leave the group name.
                    String groupName = key.substring(2);
                    // COALESCE keeps the existing name when the override's name is null, so an
                    // override can change flags alone.
                    db.execSQL("UPDATE grp SET name=COALESCE(?,name), hidden=?, locked=? WHERE playlist_id=? AND kind=? AND name=?", new Object[]{name, Integer.valueOf(hidden), Integer.valueOf(locked), Long.valueOf(playlistId), Integer.valueOf(kind), groupName});
                } else {
                    db.execSQL("UPDATE item SET name=COALESCE(?,name), hidden=?, locked=? WHERE playlist_id=? AND kind=? AND url=?", new Object[]{name, Integer.valueOf(hidden), Integer.valueOf(locked), Long.valueOf(playlistId), Integer.valueOf(kind), key});
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On failure the cursor is closed before the error propagates; the normal path
                // closes it after the loop.
                CursorUtils.closeWith(customCursor, th);
            }
        }
        customCursor.close();
        // Runs after the overrides, so a group locked by a custom row also locks all of its items.
        db.execSQL("UPDATE item SET locked=1 WHERE playlist_id=? AND group_id IN (SELECT id FROM grp WHERE playlist_id=? AND locked=1)", new Long[]{Long.valueOf(playlistId), Long.valueOf(playlistId)});
        // mark groups whose name matches any kids keyword
        List list = kidKeywords;
        String kidsSql = StringConcat.concat("UPDATE grp SET kids=1 WHERE playlist_id=? AND (", IterableOps.joinToText(list, " OR ", null, null, new KeywordClause((byte) 3), 30), ")");
        // Bound arguments are the playlist id followed by one pattern per keyword in list order,
        // so the generated condition needs exactly one placeholder per keyword after the first
        // one.
        List params = Lists.listOfOne(Long.valueOf(playlistId));
        ArrayList patterns = new ArrayList(IterableSizes.capacityOf(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Surrounding the keyword with % wildcards makes it match anywhere in the group name.
            patterns.add('%' + ((String) it.next()) + '%');
        }
        db.execSQL(kidsSql, IterableOps.concatenate(params, patterns).toArray(new Object[0]));
        // An earlier pass leaves hidden items at position -1. After the reset above they are
        // visible again, so negative positions alone also force a renumber.
        if (anyHidden || Queries.longForQuery(db, "SELECT COUNT(*) FROM item WHERE playlist_id=? AND position<0", playlistId) > 0) {
            // Visible-item totals for kinds 0, 1 and 2, later stored as the live, movie and series
            // counts.
            int[] counts = new int[3];
            SQLiteStatement positionStatement = db.compileStatement("UPDATE item SET position=?, gpos=? WHERE id=?");
            try {
                SQLiteStatement statement = positionStatement;
                for (int kindIndex = 0; kindIndex < 3; kindIndex++) {
                    HashMap groupPositions = new HashMap();
                    // An item counts as hidden if it or its group is hidden; ordering by id keeps
                    // the numbering stable between runs.
                    Cursor itemCursor = db.rawQuery("SELECT i.id, i.group_id, (i.hidden<>0 OR g.hidden<>0) FROM item i JOIN grp g ON g.id=i.group_id\n                       WHERE i.playlist_id=? AND i.kind=? ORDER BY i.id", new String[]{String.valueOf(playlistId), String.valueOf(kindIndex)});
                    try {
                        Cursor rows = itemCursor;
                        while (rows.moveToNext()) {
                            long itemId = rows.getLong(0);
                            long groupId = rows.getLong(1);
                            boolean isHidden = rows.getInt(2) != 0;
                            // The compiled statement is reused for every row, so the previous
                            // row's bindings are cleared first.
                            statement.clearBindings();
                            if (isHidden) {
                                // hidden items get no position
                                statement.bindLong(1, -1L);
                                statement.bindLong(2, -1L);
                            } else {
                                // groupPositions holds each group's next free gpos. For example,
                                // visible items in groups g1, g2, g1 get gpos 0, 0, 1 and
                                // positions 0, 1, 2.
                                Integer groupPosition = (Integer) groupPositions.get(Long.valueOf(groupId));
                                int position = groupPosition != null ? groupPosition.intValue() : 0;
                                statement.bindLong(1, counts[kindIndex]);
                                statement.bindLong(2, position);
                                groupPositions.put(Long.valueOf(groupId), Integer.valueOf(position + 1));
                                counts[kindIndex] = counts[kindIndex] + 1;
                            }
                            statement.bindLong(3, itemId);
                            statement.executeUpdateDelete();
                        }
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            CursorUtils.closeWith(itemCursor, th2);
                        }
                    }
                    itemCursor.close();
                    // Every group of this kind is zeroed first, because groups with no visible
                    // item never appear in groupPositions.
                    db.execSQL("UPDATE grp SET item_count=0 WHERE playlist_id=? AND kind=?", new Object[]{Long.valueOf(playlistId), Integer.valueOf(kindIndex)});
                    SQLiteStatement countStatement = db.compileStatement("UPDATE grp SET item_count=? WHERE id=?");
                    try {
                        SQLiteStatement statement2 = countStatement;
                        for (Map.Entry entry : (Set<Map.Entry>) groupPositions.entrySet()) {
                            long groupKey = ((Number) entry.getKey()).longValue();
                            // The final next-free gpos equals the number of visible items in that
                            // group.
                            statement2.bindLong(1, ((Number) entry.getValue()).intValue());
                            statement2.bindLong(2, groupKey);
                            statement2.executeUpdateDelete();
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CursorUtils.closeWith(countStatement, th);
                        }
                    }
                    CursorUtils.closeWith(countStatement, null);
                }
            } catch (Throwable th3) {
                try {
                    throw th3;
                } finally {
                    CursorUtils.closeWith(positionStatement, th3);
                }
            }
            CursorUtils.closeWith(positionStatement, null);
            // Positional mapping: index 0 is live, 1 is movie and 2 is series.
            db.execSQL("UPDATE playlist SET live_count=?, movie_count=?, series_count=? WHERE id=?", new Object[]{Integer.valueOf(counts[0]), Integer.valueOf(counts[1]), Integer.valueOf(counts[2]), Long.valueOf(playlistId)});
        }
    }
}
