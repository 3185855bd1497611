/*
 * What LoadingTask hands XtreamClient.fetchStreams for each kind of stream: each entry read
 * becomes an item of the import, in the group its category names ("Uncategorized" when the
 * category is unknown), and the reporter then publishes the import's progress.
 */
package unnamed

/** Publishes the import's progress under label with the message of its phase (kind 0 live, 1 movies, 2 series). */
class ProgressReporter(
    private val store: PlaylistImporter,
    private val label: String,
    private val importer: PlaylistWriter,
    private val kind: Byte,
) : ClickAction {
    override fun invoke(): Any {
        store.reportProgress(label, MESSAGES[kind.toInt()], importer)
        return Unit
    }

    private companion object {
        val MESSAGES = arrayOf("Loading live channels…", "Loading movies…", "Loading series…")
    }
}

private fun groupOf(categories: Map<*, *>, entry: StreamEntry): String = categories[entry.categoryId] as String? ?: "Uncategorized"

/** Kind 3: a live stream, played at baseUrl + id + "." + the server's preferred format; tv_archive marks catch-up. */
class StreamHandler(
    private val client: XtreamClient,
    private val importer: PlaylistWriter,
    private val categories: Map<*, *>,
    private val baseUrl: String,
    private val format: String,
    private val reporter: ProgressReporter,
    private val kind: Byte,
) : Invokable {
    override fun invoke(value: Any?): Any {
        val entry = value as StreamEntry
        val id = entry.id ?: return Unit
        PlaylistWriter.`insertItem$default`(importer, ItemType.LIVE, groupOf(categories, entry), entry.name ?: id, "$baseUrl$id.$format",
            entry.iconUrl, null, id, entry.epgChannelId, if (entry.tvArchive) PageLoadRequest.XTREAM_ARCHIVE else null, null, null, 0)
        return reporter.invoke()
    }
}

/** Kind 11: a film, played at baseUrl + id + "." + its container, its year as caption. */
class CategoryHandler(
    private val importer: PlaylistWriter,
    private val categories: Map<*, *>,
    private val baseUrl: String,
    private val reporter: ProgressReporter,
    private val kind: Byte,
) : Invokable {
    override fun invoke(value: Any?): Any {
        val entry = value as StreamEntry
        val id = entry.id ?: return Unit
        PlaylistWriter.`insertItem$default`(importer, ItemType.MOVIE, groupOf(categories, entry), entry.name ?: id,
            "$baseUrl$id.${entry.containerExtension ?: "mp4"}", entry.iconUrl, entry.year, id, null, null, entry.rating, entry.addedAt, 0)
        return reporter.invoke()
    }
}

/** Kind 0: a series, with no address of its own; its id at the server (ext_id) leads to its episodes. */
class SeriesHandler(
    private val importer: PlaylistWriter,
    private val categories: Map<*, *>,
    private val reporter: ProgressReporter,
    private val kind: Byte,
) : Invokable {
    override fun invoke(value: Any?): Any {
        val entry = value as StreamEntry
        val id = entry.id ?: return Unit
        PlaylistWriter.`insertItem$default`(importer, ItemType.SERIES, groupOf(categories, entry), entry.name ?: id, null,
            entry.iconUrl, entry.year, id, null, null, entry.rating, entry.addedAt, 0)
        return reporter.invoke()
    }
}
