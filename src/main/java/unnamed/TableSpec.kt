/*
 * One table a backup writes and restores: its name and the columns it keeps. The group lists read
 * the same pair as a channel-group row, whose group is entry.
 */
package unnamed

data class TableSpec(@JvmField val name: String, @JvmField val columns: List<String>) {
    @JvmField var entry: Any? = null
}
