/*
 * Loads one page of items, the positions from offset up to offset+limit, for a paged list whose
 * kind is picked by the runtime type of source. Group sources match gpos bounds, while filter,
 * favorite, user group, history and season sources use SQL LIMIT and OFFSET. Multi-group and
 * playlist sources are several chunks laid end to end, each with a known item count, and the page
 * is cut from them with one range query per overlapping chunk. Cursors are read fully into an item
 * list and closed whether reading succeeds or throws.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemPageQuery implements ClickAction {
    public final PagedList source;
    public final PageDatabase database;
    /**
     * Position of the page's first item in the whole list; limit is the largest page size, so a
     * page covers the half-open range [offset, offset+limit).
     */
    public final int offset;
    public final int limit;

    public ItemPageQuery(PagedList source, PageDatabase database, int offset, int limit) {
        this.source = source;
        this.database = database;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        PagedList source = this.source;
        PageDatabase database = this.database;
        int offset = this.offset;
        int limit = this.limit;
        if (source instanceof GroupSource) {
            // Positions match gpos in a half-open range, so offset 20 and limit 10 ask for gpos 20
            // through 29.
            return database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE group_id=? AND gpos>=? AND gpos<? ORDER BY gpos", ((GroupSource) source).groupId, offset, offset + limit);
        }

        // Position of the current chunk's first item within the combined list
        int start = 0;
        if (source instanceof MultiGroupSource) {
            ItemList items = Lists.newBuilder();
            ArrayList groups = ((MultiGroupSource) source).groups;
            int index = 0;

            for (int size = groups.size(); index < size; ++index) {
                Pair2 group = (Pair2) groups.get(index);
                long groupId = ((Number) group.first).longValue();
                int count = ((Number) group.second).intValue();
                // The chunk covers combined positions [start, chunkEnd); intersecting it with the
                // page gives [from, to), and subtracting start turns that into gpos within the
                // group. With counts 15 and 15, offset 10 and limit 10, the first group gives gpos
                // 10 to 14 and the second gpos 0 to 4.
                int from = Math.max(offset, start);
                int end = offset + limit;
                int chunkEnd = count + start;
                int to = Math.min(end, chunkEnd);
                // A chunk lying wholly before the page, or with a count of zero, gives from >= to
                // and is not queried.
                if (from < to) {
                    items.addAll(database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE group_id=? AND gpos>=? AND gpos<? ORDER BY gpos", groupId, from - start, to - start));
                }

                // Once a chunk reaches the page end no later chunk can overlap, so the loop stops;
                // otherwise the next chunk starts where this one ended.
                if (chunkEnd >= end) {
                    break;
                }
                start = chunkEnd;
            }

            return Lists.build(items);
        }

        // Same chunk arithmetic as for groups, but each chunk is a playlist filtered by the
        // source's kind code and ranged by position.
        if (source instanceof PlaylistSource) {
            ItemList items = Lists.newBuilder();
            PlaylistSource playlistSource = (PlaylistSource) source;
            ArrayList playlists = playlistSource.playlists;
            int index = 0;

            for (int size = playlists.size(); index < size; ++index) {
                Pair2 playlist = (Pair2) playlists.get(index);
                long playlistId = ((Number) playlist.first).longValue();
                int count = ((Number) playlist.second).intValue();
                int from = Math.max(offset, start);
                int end = offset + limit;
                int chunkEnd = count + start;
                int to = Math.min(end, chunkEnd);
                if (from < to) {
                    items.addAll(database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE playlist_id=? AND kind=? AND position>=? AND position<? ORDER BY position", playlistId, playlistSource.kind.code, from - start, to - start));
                }

                if (chunkEnd >= end) {
                    break;
                }
                start = chunkEnd;
            }

            return Lists.build(items);
        }

        if (source instanceof FavoriteSource) {
            // Favorites for the profile given by database.revision, newest first; arguments bind
            // in placeholder order, so limit comes before offset. rowid fills the id column, NULL
            // the caption, and no locked column is selected.
            Cursor cursor = database.openDatabase().rawQuery("SELECT rowid,kind,playlist_id,name,image,url,NULL FROM favorite WHERE profile_id=? AND kind=? ORDER BY added_at DESC LIMIT ? OFFSET ?", new String[]{String.valueOf(database.revision), String.valueOf(((FavoriteSource) source).kind.code), String.valueOf(limit), String.valueOf(offset)});
            ItemList result;
            try {
                int count = cursor.getCount();
                ItemList items = new ItemList(count);
                while (cursor.moveToNext()) {
                    items.add(Queries.readItem(cursor));
                }
                result = Lists.build(items);
            } catch (Throwable throwable) {
                // On failure the cursor is closed through closeFinally with the throwable, which
                // is then rethrown; on success it is closed only after the list is built.
                CursorUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
            return result;
        }

        if (source instanceof FilterSource) {
            SQLiteDatabase db = database.openDatabase();
            FilterSource filter = (FilterSource) source;
            // where and the order column become part of the SQL text while only args and paging
            // are bound, so the number of ? in where must equal args.length.
            String sql = "SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE " + filter.where + " ORDER BY " + filter.order.column + " LIMIT ? OFFSET ?";
            String[] args = filter.args;
            String[] paging = {String.valueOf(limit), String.valueOf(offset)};
            int length = args.length;
            // The filter's own arguments followed by LIMIT and OFFSET
            String[] allArgs = Arrays.copyOf(args, length + 2);
            // copyOf pads args with two nulls that are then overwritten; two filter arguments give
            // four values, with limit at index 2 and offset at 3.
            System.arraycopy(paging, 0, allArgs, length, 2);
            Cursor cursor = db.rawQuery(sql, allArgs);
            ItemList result;
            try {
                int count = cursor.getCount();
                ItemList items = new ItemList(count);
                while (cursor.moveToNext()) {
                    items.add(Queries.readItem(cursor));
                }
                result = Lists.build(items);
            } catch (Throwable throwable) {
                CursorUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
            return result;
        }

        if (source instanceof MyGroupSource) {
            // Items of a user group, oldest added first, with the same seven-column shape as
            // favorites.
            Cursor cursor = database.openDatabase().rawQuery("SELECT rowid,kind,playlist_id,name,image,url,NULL FROM mygroup_item WHERE group_id=? ORDER BY added_at LIMIT ? OFFSET ?", new String[]{String.valueOf(((MyGroupSource) source).groupId), String.valueOf(limit), String.valueOf(offset)});
            ItemList result;
            try {
                int count = cursor.getCount();
                ItemList items = new ItemList(count);
                while (cursor.moveToNext()) {
                    items.add(Queries.readItem(cursor));
                }
                result = Lists.build(items);
            } catch (Throwable throwable) {
                CursorUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
            return result;
        }

        if (source instanceof HistorySource) {
            // History for the profile in database.revision, most recently updated first; the
            // seventh column is the stored caption and no locked column is read.
            Cursor cursor = database.openDatabase().rawQuery("SELECT rowid,kind,playlist_id,name,image,url,caption FROM history WHERE profile_id=? AND kind=? ORDER BY updated_at DESC LIMIT ? OFFSET ?", new String[]{String.valueOf(database.revision), String.valueOf(((HistorySource) source).kind.code), String.valueOf(limit), String.valueOf(offset)});
            ItemList result;
            try {
                int count = cursor.getCount();
                ItemList items = new ItemList(count);
                while (cursor.moveToNext()) {
                    items.add(Queries.readItem(cursor));
                }
                result = Lists.build(items);
            } catch (Throwable throwable) {
                CursorUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
            return result;
        }

        if (source instanceof SeasonSource) {
            // Episodes of one season, ordered by number, get kind 3, the parent series' playlist
            // and locked flag through the join, and a caption of the series name followed by · S2
            // E5 for season 2, episode 5.
            Cursor cursor = database.openDatabase().rawQuery("SELECT e.id,3,i.playlist_id,e.name,e.image,e.url,i.name||' \u00b7 S'||e.season||' E'||e.number,i.locked FROM episode e JOIN item i ON i.id=e.series_id\n                   WHERE e.series_id=? AND e.season=? ORDER BY e.number LIMIT ? OFFSET ?", new String[]{String.valueOf(((SeasonSource) source).seriesId), String.valueOf(((SeasonSource) source).season), String.valueOf(limit), String.valueOf(offset)});
            ItemList result;
            try {
                int count = cursor.getCount();
                ItemList items = new ItemList(count);
                while (cursor.moveToNext()) {
                    items.add(Queries.readItem(cursor));
                }
                result = Lists.build(items);
            } catch (Throwable throwable) {
                CursorUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
            return result;
        }

        // Any other source type ends here; null is returned only if unreachable() returns
        // normally.
        Failures.unreachable();
        return null;
    }
}
