/*
 * Stores each programme the guide reader hands it with the programme table's insert statement
 * (epg_id, start, stop, title, descr: a missing description stays null) and counts them in the
 * shared CountHolder, for CapturedAction kind 27.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class ProgrammeInserter implements GuideProgrammeReceiver {
    private final SQLiteStatement statement;
    private final CountHolder counter;

    public ProgrammeInserter(SQLiteStatement statement, CountHolder counter) {
        this.statement = statement;
        this.counter = counter;
    }

    @Override
    public void a(String channel, long start, long stop, String title, String description) {
        statement.clearBindings();
        statement.bindString(1, channel);
        statement.bindLong(2, start);
        statement.bindLong(3, stop);
        statement.bindString(4, title);
        if (description != null) {
            statement.bindString(5, description);
        }
        statement.executeInsert();
        counter.count++;
    }
}
