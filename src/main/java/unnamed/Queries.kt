/*
 * Row readers shared by the database code: an item row in the columns id, kind, playlist_id,
 * name, image, url, caption and an optional locked flag, and single-number queries.
 */
package unnamed

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

object Queries {
    /** A text range packed as Compose's TextRange keeps it: start in the high half, end in the low half. */
    @JvmStatic fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** Binds value at index, or NULL when there is none. */
    @JvmStatic
    fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)

    @JvmStatic
    fun readItem(cursor: Cursor): MediaItem = MediaItem(
        cursor.getLong(0),
        KindLookup.itemType(cursor.getInt(1)),
        cursor.getLong(2),
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6),
        cursor.columnCount > 7 && cursor.getInt(7) != 0,
    )

    @JvmStatic
    fun longForQuery(database: SQLiteDatabase, sql: String, vararg args: Any?): Long =
        DatabaseUtils.longForQuery(database, sql, args.map { it.toString() }.toTypedArray())

    @JvmStatic
    fun longForQueryWithArgs(database: SQLiteDatabase, sql: String, args: Array<Any?>): Long = longForQuery(database, sql, *args)
}
