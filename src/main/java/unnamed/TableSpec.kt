/*
 * One table a backup writes and restores: its name and the columns it keeps.
 */
package unnamed

data class TableSpec(@JvmField val name: String, @JvmField val columns: List<String>)
