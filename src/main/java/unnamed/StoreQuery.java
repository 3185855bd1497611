/*
 * Runs one of several fixed read-only SQLite queries against the database opened through
 * PageDatabase and returns the result as a boxed object, with the query chosen by the kind byte
 * stored at construction. Every cursor-based branch follows the same pattern: build the result
 * inside a try, hand the cursor and the exception to Companion.closeFinally before rethrowing on
 * failure, and close the cursor after success. Queries that filter by profile bind store.revision
 * as the profile_id argument. Results are sets, counts or lists built with ItemLists.build, so
 * callers must cast the returned Object according to the kind they asked for.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.NoSuchElementException;

public final class StoreQuery implements ClickAction {
  /**
   * Selects the branch of load; values 0 to 8 pick a specific query and any other value falls
   * through to the playlist query.
   */
  public final byte kind;
  public final PageDatabase store;

  public StoreQuery(PageDatabase store, byte kind) {
    this.kind = kind;
    this.store = store;
  }

  public StoreQuery(PageDatabase store, byte kind, boolean variant) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final Object invoke() {
    PageDatabase store = this.store;
    // Each branch opens the database separately through store.openDatabase, so no cursor or
    // database handle is kept between calls.
    switch (kind) {
      case 0: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT DISTINCT epg_id FROM item WHERE kind=0 AND epg_id IS NOT NULL", null);
        HashSet<String> epgIds;
        try {
          // Sizing the set at twice the row count keeps it under HashSet's default load factor;
          // for example, 10 rows give an initial capacity of 20, so adding all ids never triggers
          // a rehash.
          epgIds = new HashSet<>(cursor.getCount() << 1);
          while (cursor.moveToNext()) {
            epgIds.add(cursor.getString(0));
          }
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        // On success the same helper is called with a null exception instead of closing the cursor
        // directly.
        Companion.closeFinally(cursor, null);
        return epgIds;
      }
      case 1: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT g.id,g.name,(SELECT COUNT(*) FROM mygroup_item i WHERE i.group_id=g.id) FROM mygroup g WHERE g.profile_id=? ORDER BY g.created_at",
                new String[]{String.valueOf(store.revision)});
        ItemList groups;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          while (cursor.moveToNext()) {
            // group ids are mapped below -1000 so they never collide with regular ids
            long id = -1000L - cursor.getLong(0);
            String name = cursor.getString(1);
            int count = cursor.getInt(2);
            // As an example, a group row with id 3 becomes item id -1003, and its count is the
            // number of mygroup_item rows that point at it.
            targetCapacity.add(new GroupItem(id, name, count, null, 56));
          }
          groups = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return groups;
      }
      case 2: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT kind,key,COALESCE(name,key) FROM custom WHERE hidden=1 ORDER BY kind,key", null);
        ItemList hidden;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          while (cursor.moveToNext()) {
            String key = cursor.getString(1);
            String title;
            // Keys with the g: prefix are treated as hidden groups; a row with key g:Sports and no
            // stored name gets the title Group: Sports, while a stored name Football gives Group:
            // Football.
            if (Strings.startsWith(key, "g:", false)) {
              String groupName = cursor.getString(2);
              // Because COALESCE returns the key when name is NULL, a name equal to the key means
              // no name was stored, so the text after the prefix is used.
              if (Equality.areEqual(groupName, key)) {
                groupName = null;
              }
              if (groupName == null) {
                groupName = key.substring(2);
              }
              title = "Group: " + groupName;
            } else {
              title = cursor.getString(2);
              // The same COALESCE rule applies here; when the title equals the key, the first item
              // row with that url supplies the title, and the key itself is kept when no item
              // matches.
              if (title.equals(key)) {
                // no custom name stored, fall back to the item's name for this url
                Cursor nameCursor = store.openDatabase()
                    .rawQuery("SELECT name FROM item WHERE url=? LIMIT 1", new String[]{key});
                try {
                  if (nameCursor.moveToFirst()) {
                    title = nameCursor.getString(0);
                  } else {
                    title = key;
                  }
                } catch (Throwable exception) {
                  Companion.closeFinally(nameCursor, exception);
                  throw exception;
                }
                // The inner cursor is closed before the outer loop moves on, so only one extra
                // cursor is open at any time.
                nameCursor.close();
              }
            }
            // The stored kind integer is mapped to an ItemType through KindLookup for each row.
            ItemType type = KindLookup.itemType(cursor.getInt(0));
            targetCapacity.add(new TitledItem(type, key, title));
          }
          hidden = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return hidden;
      }
      case 3:
        // Returns the total number of programme rows with no time filter.
        return Queries.longForQuery(store.openDatabase(), "SELECT COUNT(*) FROM programme");
      case 4: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT url FROM favorite WHERE profile_id=? AND kind=?",
                new String[]{String.valueOf(store.revision), String.valueOf(0)});
        UrlSet favorites;
        try {
          UrlSet urlSet = new UrlSet();
          while (cursor.moveToNext()) {
            urlSet.add(cursor.getString(0));
          }
          // The set's state is sealed and marked shared once all urls are added, so the returned
          // set is final from here on.
          ListState builder = urlSet.state;
          builder.seal();
          builder.shared = true;
          // When no favourites were read, the shared UrlSet.EMPTY instance is returned instead of
          // the new empty set.
          favorites = builder.size <= 0 ? UrlSet.EMPTY : urlSet;
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return favorites;
      }
      case 5: {
        Cursor cursor = store.openDatabase().rawQuery("SELECT id,name,kids,color FROM profile ORDER BY id", null);
        ItemList profiles;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String name = cursor.getString(1);
            // The kids column is read as an integer, so any nonzero value counts as true.
            boolean kids = cursor.getInt(2) != 0;
            int color = cursor.getInt(3);
            // Profiles keep the ascending id order of the query.
            targetCapacity.add(new Profile(color, id, name, kids));
          }
          profiles = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return profiles;
      }
      case 6: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT league,team_id,name,short,logo FROM follow ORDER BY name", null);
        ItemList teams;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          while (cursor.moveToNext()) {
            String league = cursor.getString(0);
            String teamId = cursor.getString(1);
            String name = cursor.getString(2);
            String shortName = cursor.getString(3);
            String logo = cursor.getString(4);
            targetCapacity.add(new FollowedTeam(league, teamId, name, shortName, logo));
          }
          teams = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return teams;
      }
      case 7: {
        Object[] args = new Object[2];
        long now = System.currentTimeMillis();
        SQLiteDatabase database = store.openDatabase();
        // A programme is counted when it ends after now and starts before now plus 21600000 ms;
        // with now at 0, a programme running from -100 to 50 is counted, while one starting at
        // 21600000 is not.
        args[0] = now;
        // programmes overlapping the next six hours
        args[1] = now + 21600000L;
        return Queries.longForQueryWithArgs(database, "SELECT COUNT(*) FROM programme WHERE stop>? AND start<?", args);
      }
      case 8: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT rowid,kind,playlist_id,name,image,url,caption FROM history WHERE profile_id=? AND kind=? ORDER BY updated_at DESC LIMIT ?",
                new String[]{String.valueOf(store.revision), String.valueOf(0), String.valueOf(15)});
        ItemList history;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          while (cursor.moveToNext()) {
            targetCapacity.add(Queries.readItem(cursor));
          }
          history = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return history;
      }
      default: {
        Cursor cursor = store.openDatabase()
            .rawQuery("SELECT id,name,kind,source,username,password,live_count,movie_count,series_count,updated_at,epg_url,user_agent,refresh_on_launch FROM playlist ORDER BY id",
                null);
        ItemList playlists;
        try {
          ItemList targetCapacity = new ItemList(cursor.getCount());
          rows:
          while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String name = cursor.getString(1);
            int code = cursor.getInt(2);
            // The stored kind code is matched against each PlaylistKind's codeBit read as 0 or 1,
            // so only codes 0 and 1 can ever match, and the first kind that matches is used.
            for (PlaylistKind playlistKind : (Iterable<PlaylistKind>) PlaylistKind.ALL) {
              if ((playlistKind.codeBit ? 1 : 0) == code) {
                String source = cursor.getString(3);
                String username = cursor.getString(4);
                String password = cursor.getString(5);
                int liveCount = cursor.getInt(6);
                int movieCount = cursor.getInt(7);
                int seriesCount = cursor.getInt(8);
                long updatedAt = cursor.getLong(9);
                String epgUrl = cursor.getString(10);
                String userAgent = cursor.getString(11);
                boolean refreshOnLaunch = cursor.getInt(12) != 0;
                targetCapacity.add(new Playlist(id, name, playlistKind, source, username, password, liveCount,
                    movieCount, seriesCount, updatedAt, epgUrl, userAgent, refreshOnLaunch));
                // The labelled continue skips the throw below and moves on to the next cursor row.
                continue rows;
              }
            }
            // A code that matches no kind aborts the whole load; the catch hands the cursor to
            // closeFinally and the exception is rethrown to the caller.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          playlists = ItemLists.build(targetCapacity);
        } catch (Throwable exception) {
          Companion.closeFinally(cursor, exception);
          throw exception;
        }
        cursor.close();
        return playlists;
      }
    }
  }
}
