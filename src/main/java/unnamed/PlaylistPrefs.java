/*
 * Reads and writes per-playlist settings in shared preferences under keys of the form
 * "pl.<id>.<name>". Each getter supplies its own default when the key is absent: backup and
 * catchup default to true, adult to false, and the numbers to 0.
 */
package unnamed;

public final class PlaylistPrefs {
    public final PrismPreferences prefs;

    public PlaylistPrefs(PrismPreferences appPreferences) {
        this.prefs = appPreferences;
    }

    public final boolean isBackupEnabled(long playlistId) {
        return this.prefs.prefs.getBoolean("pl." + playlistId + ".backup", true);
    }

    public final boolean isCatchupEnabled(long playlistId) {
        return this.prefs.prefs.getBoolean("pl." + playlistId + ".catchup", true);
    }

    /** Whether the playlist's past programmes play from the guide: its Catch-up switch. */
    public final boolean isAvailable(long playlistId) {
        return isCatchupEnabled(playlistId);
    }

    public final int getGuideOffset(long playlistId) {
        return this.prefs.prefs.getInt("pl." + playlistId + ".guideOffset", 0);
    }

    public final boolean isAdult(long playlistId) {
        return this.prefs.prefs.getBoolean("pl." + playlistId + ".adult", false);
    }

    /**
     * Increments a success or failure counter. For example, id 7 with success uses the key
     * "pl.7.ok".
     */
    public final void recordResult(long playlistId, boolean success) {
        PrismPreferences appPreferences = this.prefs;
        StringBuilder sb = new StringBuilder();
        sb.append("pl.");
        sb.append(playlistId);
        sb.append(success ? ".ok" : ".fail");
        String key = sb.toString();
        appPreferences.getClass();
        int count = appPreferences.prefs.getInt(key, 0) + 1;
        // Caps the counter at 100000, so it stops growing once that value is reached.
        if (count > 100000) {
            count = 100000;
        }
        appPreferences.putInt(key, count);
    }

    public final int getRefreshHours(long playlistId) {
        return this.prefs.prefs.getInt("pl." + playlistId + ".refreshH", 0);
    }
}
