/*
 * Defines and maintains the SQLite schema for playlists, their groups and items, series episodes,
 * per-profile favorites and history, user overrides, profiles, followed teams, programme guide
 * entries and user-made groups. Android calls onConfigure on every open, onCreate for a new file,
 * and onUpgrade when the stored version is older. Upgrades from versions 3 to 5 add columns and
 * tables in place. Any other upgrade drops every table and runs onCreate again, which loses all
 * stored data.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

public final class PlaylistDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off per connection, so this must run on each open for grp's
        // ON DELETE CASCADE to take effect.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The counts and updated_at default to 0, and refresh_on_launch is stored as an INTEGER
        // flag.
        db.execSQL("CREATE TABLE playlist(\n" +
                "                id INTEGER PRIMARY KEY,\n" +
                "                name TEXT NOT NULL,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                source TEXT NOT NULL,\n" +
                "                username TEXT,\n" +
                "                password TEXT,\n" +
                "                live_count INTEGER NOT NULL DEFAULT 0,\n" +
                "                movie_count INTEGER NOT NULL DEFAULT 0,\n" +
                "                series_count INTEGER NOT NULL DEFAULT 0,\n" +
                "                updated_at INTEGER NOT NULL DEFAULT 0,\n" +
                "                epg_url TEXT,\n" +
                "                user_agent TEXT,\n" +
                "                refresh_on_launch INTEGER NOT NULL DEFAULT 0)");
        // Only grp.playlist_id declares a reference. Deleting a playlist removes its grp rows
        // through the cascade, while rows in other tables that hold a playlist_id are left as they
        // are.
        db.execSQL("CREATE TABLE grp(\n" +
                "                id INTEGER PRIMARY KEY,\n" +
                "                playlist_id INTEGER NOT NULL REFERENCES playlist(id) ON DELETE CASCADE,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                position INTEGER NOT NULL,\n" +
                "                item_count INTEGER NOT NULL DEFAULT 0,\n" +
                "                hidden INTEGER NOT NULL DEFAULT 0,\n" +
                "                locked INTEGER NOT NULL DEFAULT 0,\n" +
                "                kids INTEGER NOT NULL DEFAULT 0)");
        // The column order matches lookups of a playlist's groups of one kind sorted by position.
        db.execSQL("CREATE INDEX grp_playlist ON grp(playlist_id, kind, position)");
        // Items keep two orderings: position within playlist and kind (see item_all), and gpos
        // within a group (see item_group). catchup, rating and added are the columns that the
        // upgrade path adds.
        db.execSQL("CREATE TABLE item(\n" +
                "                id INTEGER PRIMARY KEY,\n" +
                "                playlist_id INTEGER NOT NULL,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                group_id INTEGER NOT NULL,\n" +
                "                position INTEGER NOT NULL,\n" +
                "                gpos INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                image TEXT,\n" +
                "                url TEXT,\n" +
                "                caption TEXT,\n" +
                "                ext_id TEXT,\n" +
                "                epg_id TEXT,\n" +
                "                hidden INTEGER NOT NULL DEFAULT 0,\n" +
                "                locked INTEGER NOT NULL DEFAULT 0,\n" +
                "                catchup TEXT,\n" +
                "                rating REAL,\n" +
                "                added INTEGER)");
        db.execSQL("CREATE INDEX item_all ON item(playlist_id, kind, position)");
        db.execSQL("CREATE INDEX item_group ON item(group_id, gpos)");
        db.execSQL("CREATE INDEX item_url ON item(url)");
        // NOCASE lets name searches within a kind use the index without regard to letter case.
        db.execSQL("CREATE INDEX item_name ON item(kind, name COLLATE NOCASE)");
        // Episodes are tied to a series only through series_id, which declares no reference.
        db.execSQL("CREATE TABLE episode(\n" +
                "                id INTEGER PRIMARY KEY,\n" +
                "                series_id INTEGER NOT NULL,\n" +
                "                season INTEGER NOT NULL,\n" +
                "                number INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                image TEXT,\n" +
                "                url TEXT NOT NULL)");
        db.execSQL("CREATE INDEX episode_series ON episode(series_id, season, number)");
        // The key allows one favorite per profile, kind and url, so adding the same url again
        // conflicts with the key. profile_id defaults to 1, the profile seeded below.
        db.execSQL("CREATE TABLE favorite(\n" +
                "                profile_id INTEGER NOT NULL DEFAULT 1,\n" +
                "                url TEXT NOT NULL,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                playlist_id INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                image TEXT,\n" +
                "                added_at INTEGER NOT NULL,\n" +
                "                PRIMARY KEY(profile_id, kind, url))");
        db.execSQL("CREATE TABLE history(\n" +
                "                profile_id INTEGER NOT NULL DEFAULT 1,\n" +
                "                url TEXT NOT NULL,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                playlist_id INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                image TEXT,\n" +
                "                caption TEXT,\n" +
                "                position_ms INTEGER NOT NULL DEFAULT 0,\n" +
                "                duration_ms INTEGER NOT NULL DEFAULT 0,\n" +
                "                updated_at INTEGER NOT NULL,\n" +
                "                PRIMARY KEY(profile_id, kind, url))");
        // Serves the most-recent history of a profile for one kind, ordered by updated_at.
        db.execSQL("CREATE INDEX history_recent ON history(profile_id, kind, updated_at)");
        // Holds user overrides of name, hidden and locked, keyed by kind and an arbitrary text
        // key.
        db.execSQL("CREATE TABLE custom(\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                key TEXT NOT NULL,\n" +
                "                name TEXT,\n" +
                "                hidden INTEGER NOT NULL DEFAULT 0,\n" +
                "                locked INTEGER NOT NULL DEFAULT 0,\n" +
                "                PRIMARY KEY(kind, key))");
        db.execSQL("CREATE TABLE profile(\n" +
                "                id INTEGER PRIMARY KEY,\n" +
                "                name TEXT NOT NULL,\n" +
                "                kids INTEGER NOT NULL DEFAULT 0,\n" +
                "                color INTEGER NOT NULL DEFAULT 0)");
        // Seeds profile 1, which the profile_id defaults in favorite and history point to; a
        // rebuild seeds it again.
        db.execSQL("INSERT INTO profile(id,name,kids,color) VALUES(1,'Main',0,0)");
        db.execSQL("CREATE TABLE follow(\n" +
                "                team_id TEXT NOT NULL,\n" +
                "                league TEXT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                short TEXT,\n" +
                "                logo TEXT,\n" +
                "                PRIMARY KEY(league, team_id))");
        // No primary key is declared, so duplicate programme rows can coexist; programme_channel
        // orders a channel's entries by start.
        db.execSQL("CREATE TABLE programme(\n" +
                "                epg_id TEXT NOT NULL,\n" +
                "                start INTEGER NOT NULL,\n" +
                "                stop INTEGER NOT NULL,\n" +
                "                title TEXT NOT NULL,\n" +
                "                descr TEXT)");
        db.execSQL("CREATE INDEX programme_channel ON programme(epg_id, start)");
        // IF NOT EXISTS matches the upgrade statements, which create the same tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS mygroup(id INTEGER PRIMARY KEY, profile_id INTEGER NOT NULL, name TEXT NOT NULL, created_at INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mygroup_item(\n" +
                "                group_id INTEGER NOT NULL,\n" +
                "                url TEXT NOT NULL,\n" +
                "                kind INTEGER NOT NULL,\n" +
                "                playlist_id INTEGER NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                image TEXT,\n" +
                "                added_at INTEGER NOT NULL,\n" +
                "                PRIMARY KEY(group_id, url))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int from, int to) {
        // Versions 3 to 5 are migrated in place; anything else is rebuilt from scratch
        if (3 <= from && from < 6) {
            // Steps run in order, each applying to every older version: from 3 all three run, from
            // 4 the last two, and from 5 only the last.
            if (from <= 3) {
                db.execSQL("ALTER TABLE item ADD COLUMN catchup TEXT");
            }
            if (from <= 4) {
                db.execSQL("CREATE TABLE IF NOT EXISTS mygroup(id INTEGER PRIMARY KEY, profile_id INTEGER NOT NULL, name TEXT NOT NULL, created_at INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS mygroup_item(\n" +
                        "                group_id INTEGER NOT NULL,\n" +
                        "                url TEXT NOT NULL,\n" +
                        "                kind INTEGER NOT NULL,\n" +
                        "                playlist_id INTEGER NOT NULL,\n" +
                        "                name TEXT NOT NULL,\n" +
                        "                image TEXT,\n" +
                        "                added_at INTEGER NOT NULL,\n" +
                        "                PRIMARY KEY(group_id, url))");
            }
            if (from <= 5) {
                db.execSQL("ALTER TABLE item ADD COLUMN rating REAL");
                db.execSQL("ALTER TABLE item ADD COLUMN added INTEGER");
            }
            // Returning here skips the drop-and-rebuild below.
            return;
        }
        // DROP TABLE IF EXISTS makes names absent from the current schema, such as channel,
        // harmless.
        Iterator iterator = ListFactory.of(new String[]{"playlist", "grp", "channel", "item", "episode", "favorite", "history",
                "custom", "profile", "follow", "programme", "mygroup", "mygroup_item"}).iterator();
        while (iterator.hasNext()) {
            db.execSQL("DROP TABLE IF EXISTS " + (String) iterator.next());
        }
        onCreate(db);
    }

    public PlaylistDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
