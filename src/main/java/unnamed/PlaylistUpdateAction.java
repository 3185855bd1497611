/*
 * Click action that writes a name, EPG URL, user agent and refresh flag into the playlist row with
 * the given id, then increments the PageDatabase version.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;

public final class PlaylistUpdateAction implements ClickAction {
    public final PageDatabase playlistDao;
    public final String name;
    public final long id;
    public final String epgUrl;
    public final String userAgent;
    public final boolean refreshOnLaunch;

    public PlaylistUpdateAction(PageDatabase playlistDao, long id, String name, String epgUrl, String userAgent, boolean refreshOnLaunch) {
        this.playlistDao = playlistDao;
        this.id = id;
        this.name = name;
        this.epgUrl = epgUrl;
        this.userAgent = userAgent;
        this.refreshOnLaunch = refreshOnLaunch;
    }

    @Override
    public final Object invoke() {
        PageDatabase pageDatabase = this.playlistDao;
        String epg = this.epgUrl;
        SQLiteDatabase database = pageDatabase.openDatabase();
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("name", this.name);
        // Null or blank strings are stored as NULL, so a blank EPG URL clears the column; the user
        // agent below is treated the same way.
        contentValues.put("epg_url", (epg == null || TextChecks.isBlank(epg)) ? null : epg);
        String agent = this.userAgent;
        contentValues.put("user_agent", (agent == null || TextChecks.isBlank(agent)) ? null : agent);
        // The boolean is stored as 1 or 0.
        contentValues.put("refresh_on_launch", Integer.valueOf(this.refreshOnLaunch ? 1 : 0));
        // Only the row with a matching id is updated. An unknown id updates zero rows, and the
        // version is still incremented.
        database.update("playlist", contentValues, "id=?", new String[]{String.valueOf(this.id)});
        pageDatabase.incrementVersion();
        return Unit.INSTANCE;
    }
}
