/*
 * Reads M3U playlist text into an import. The #EXTM3U line may name a guide (url-tvg or
 * x-tvg-url); each #EXTINF line gives the next address's name and attributes (tvg-logo, tvg-id,
 * group-title, and catchup-source, else catchup, kept as the channel's catch-up), and #EXTGRP a group for entries without group-title. An address under
 * /movie/ is a film and one under /series/ an episode of its show's series, as Xtream servers lay them
 * out; any other is a live channel.
 */
package unnamed

import java.io.BufferedReader

object M3uReader {
    private val attribute = Regex("([A-Za-z0-9_-]+)=\"([^\"]*)\"")

    /** Reads every entry of reader into importer, calling progress after each; returns the named guide address, if any. */
    @JvmStatic
    fun read(reader: BufferedReader, importer: PlaylistWriter, progress: () -> Unit): String? {
        var guideUrl: String? = null
        var attributes = emptyMap<String, String>()
        var name: String? = null
        var extraGroup: String? = null
        val shows = HashMap<String, Long>()
        for (rawLine in reader.lineSequence()) {
            val line = rawLine.trim()
            when {
                line.isEmpty() -> continue
                line.startsWith("#EXTM3U") -> {
                    val header = attributes(line)
                    guideUrl = (header["url-tvg"] ?: header["x-tvg-url"])?.split(',')?.firstOrNull { it.isNotBlank() }?.trim()
                }
                line.startsWith("#EXTINF") -> {
                    attributes = attributes(line)
                    // The title follows the first comma after the last quoted attribute value.
                    val comma = line.indexOf(',', maxOf(line.lastIndexOf('"'), 0))
                    name = if (comma < 0) null else line.substring(comma + 1).trim()
                }
                line.startsWith("#EXTGRP:") -> extraGroup = line.substring(8).trim()
                line.startsWith("#") -> continue
                else -> {
                    val title = name?.takeIf { it.isNotEmpty() } ?: attributes["tvg-name"] ?: line
                    val group = attributes["group-title"]?.takeIf { it.isNotBlank() } ?: extraGroup ?: "Uncategorized"
                    val kind = when {
                        line.contains("/movie/") -> ItemType.MOVIE
                        line.contains("/series/") -> ItemType.SERIES
                        else -> ItemType.LIVE
                    }
                    if (kind == ItemType.SERIES) addEpisode(importer, shows, group, title, line, attributes["tvg-logo"]?.takeIf { it.isNotBlank() })
                    else PlaylistWriter.`insertItem$default`(importer, kind, group, title, line, attributes["tvg-logo"]?.takeIf { it.isNotBlank() },
                        null, null, attributes["tvg-id"]?.takeIf { it.isNotBlank() },
                        attributes["catchup-source"]?.takeIf { it.isNotBlank() } ?: attributes["catchup"], null, null, 0)
                    progress()
                    attributes = emptyMap()
                    name = null
                    extraGroup = null
                }
            }
        }
        return guideUrl
    }

    /**
     * Stores an entry under /series/ as an episode of its show's series item (made by the first
     * episode): the show is the title without its "S01 E02" part, season and number read from it (0 where there is none).
     */
    private fun addEpisode(importer: PlaylistWriter, shows: HashMap<String, Long>, group: String, title: String, url: String, image: String?) {
        val part = episodePart.find(title)
        val show = TitleParser.parseTitle(if (part == null) title else title.removeRange(part.range)).first as String
        val seriesId = shows.getOrPut(show) { PlaylistWriter.`insertItem$default`(importer, ItemType.SERIES, group, show, null, image, null, null, null, null, null, null, 0) }
        importer.episodeInsertStatement.run {
            clearBindings()
            bindLong(1, seriesId)
            bindLong(2, part?.groupValues?.get(1)?.toLong() ?: 0)
            bindLong(3, part?.groupValues?.get(2)?.toLong() ?: 0)
            bindString(4, title)
            Queries.bindNullable(this, 5, image)
            bindString(6, url)
            executeInsert()
        }
    }

    private val episodePart = Regex("""\bS(\d+)\s*E(\d+)\b""", RegexOption.IGNORE_CASE)

    private fun attributes(line: String): Map<String, String> = attribute.findAll(line).associate { it.groupValues[1] to it.groupValues[2] }
}
