/*
 * Runs one of five database or model actions when invoked with no arguments, chosen by $id and
 * driven by a flag and two stored objects. The (item, flag, database) constructor always picks the
 * favourite branch; the (item, database, kind) one the lock check (4). The four-argument constructor lets the caller choose any branch, and the
 * branch decides which types the two object fields must hold.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

public final class DatabaseTask implements ClickAction {
    public final byte $id;
    public final boolean $isFavorite;
    /**
     * Despite its name, this field holds a SelectionModel, a RegistryHolder or a PageDatabase,
     * depending on $id.
     */
    public final Object mediaItem;
    public final Object $item;

    public DatabaseTask(MediaItem item, boolean isFavorite, PageDatabase database) {
        // Id 3 is not a listed case, so this constructor always runs the default favourite branch.
        this.$id = 3;
        this.$item = item;
        this.$isFavorite = isFavorite;
        this.mediaItem = database;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:
                {
                    boolean isFavorite = this.$isFavorite;
                    MainViewModel model = (MainViewModel) this.mediaItem;
                    MediaItem item = (MediaItem) this.$item;
                    // Id 0 selects the item only when the flag is false. It always refreshes, then
                    // queues an event carrying a snapshot of the model state taken after the
                    // refresh.
                    if (!isFavorite) {
                        model.toggleRecent(item);
                    }
                    model.dismissDialog();
                    Multiview event = new Multiview(Extensions.snapshotOf(model.recentlyViewed).value);
                    model.pendingDialogs.add(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean isFavorite = this.$isFavorite;
                    RegistryHolder holder = (RegistryHolder) this.mediaItem;
                    String key = (String) this.$item;
                    if (isFavorite) {
                        KeyedRegistry registry = (KeyedRegistry) holder.registry;
                        // Id 1 removes the key only when the flag is true. It holds the registry's
                        // lock, so the removal does not interleave with other code using that
                        // lock.
                        synchronized (registry.lock) {
                            registry.entries.remove(key);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean isFavorite = this.$isFavorite;
                    PageDatabase database = (PageDatabase) this.mediaItem;
                    FollowedTeam team = (FollowedTeam) this.$item;
                    String teamId = team.id;
                    String league = team.league;
                    Number number;
                    if (isFavorite) {
                        SQLiteDatabase openDatabase = database.openDatabase();
                        ContentValues contentValues = new ContentValues(5);
                        contentValues.put("league", league);
                        contentValues.put("team_id", teamId);
                        contentValues.put("name", team.name);
                        contentValues.put("short", team.shortName);
                        contentValues.put("logo", team.logo);
                        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so following a team
                        // twice replaces its row. The returned Number is the new row id here and
                        // the deleted row count on the other path.
                        number = openDatabase.insertWithOnConflict("follow", null, contentValues, 5);
                    } else {
                        number = database.openDatabase().delete("follow", "league=? AND team_id=?", new String[]{league, teamId});
                    }
                    return number;
                }
            case 4:
                {
                    MediaItem item = (MediaItem) this.$item;
                    android.database.Cursor cursor = ((PageDatabase) this.mediaItem).openDatabase().rawQuery("SELECT locked FROM item WHERE id=?",
                            new String[]{String.valueOf(item.id)});
                    try {
                        return cursor.moveToFirst() && cursor.getInt(0) != 0;
                    } finally {
                        cursor.close();
                    }
                }
            default:
                {
                    MediaItem item = (MediaItem) this.$item;
                    boolean isFavorite = this.$isFavorite;
                    PageDatabase database = (PageDatabase) this.mediaItem;
                    String url = item.url;
                    // Items without a url are keyed as t plus their id, so id 42 gives t42. The
                    // delete below uses the same key, so adding and removing match the same row.
                    if (url == null) {
                        url = "t" + item.id;
                    }
                    if (isFavorite) {
                        SQLiteDatabase openDatabase = database.openDatabase();
                        ContentValues contentValues = new ContentValues(6);
                        // Rows are scoped by the database's revision value stored as profile_id,
                        // and the delete filters on it too.
                        contentValues.put("profile_id", Long.valueOf(database.revision));
                        contentValues.put("url", url);
                        contentValues.put("kind", Integer.valueOf(item.kind.code));
                        contentValues.put("playlist_id", Long.valueOf(item.playlistId));
                        contentValues.put("name", item.name);
                        contentValues.put("image", item.image);
                        contentValues.put("added_at", Long.valueOf(System.currentTimeMillis()));
                        openDatabase.insertWithOnConflict("favorite", null, contentValues, 5);
                    } else {
                        database.openDatabase().delete("favorite", "profile_id=? AND kind=? AND url=?",
                                new String[]{String.valueOf(database.revision), String.valueOf(item.kind.code), url});
                    }
                    // Listeners are notified after both the insert and the delete.
                    database.notifyChanged();
                    return Unit.INSTANCE;
                }
        }
    }

    /** The lock check the phone remote's play runs: whether the item is locked now. */
    public DatabaseTask(MediaItem item, PageDatabase database, byte kind) {
        this.$id = 4;
        this.$item = item;
        this.$isFavorite = false;
        this.mediaItem = database;
    }

    public DatabaseTask(byte b, Object obj, Object obj2, boolean z) {
        this.$id = b;
        this.$isFavorite = z;
        this.mediaItem = obj;
        this.$item = obj2;
    }
}
