/*
 * One table a backup writes and restores: its name and the columns it keeps. The group lists read
 * the same pair as a channel-group row, whose group is entry and k whether it is shown. It is the
 * ValuePair MultiTask kind 7 and CapturedAction kind 28 read (first the name, second the columns),
 * and BackupTables holds the tables a backup keeps.
 */
package unnamed

object BackupTables {
    @JvmField val TABLES: List<TableSpec> = syncTables
}

data class TableSpec(@JvmField val name: String, @JvmField val columns: List<String>) : ValuePair(name, columns) {
    @JvmField var entry: Any? = null
    @JvmField var k: Any? = null

    /** A group row is equal to another only with the same group and shown flag, so a list read again with a change is a new value. */
    override fun equals(other: Any?) = other is TableSpec && other.name == name && other.columns == columns && other.entry == entry && other.k == k

    override fun hashCode() = (name.hashCode() * 31 + columns.hashCode()) * 31 + (k?.hashCode() ?: 0)
}

/** Two values as a pair, first and second (Kotlin's Pair under the name MultiTask reads a table by). */
open class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
