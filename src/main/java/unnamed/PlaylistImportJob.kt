/*
 * Imports a list of playlists one after another as a resumable coroutine body. Each playlist is
 * first stored through a PlaylistInsert run by PageDatabase.transaction, and the returned id is then passed to
 * importer.runImport. A failure at either step is recorded per playlist and the loop moves on.
 * Before every suspending call, each live local is copied into the fields and label is set, so s
 * can rebuild the loop on resume. Progress and a final PlaylistCounts event go to
 * importer.progress, and a summary goes to importer.status.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

class PlaylistImportJob(
    @JvmField val playlists: ArrayList<PlaylistLink>,
    @JvmField val importer: PlaylistImporter,
    completion: i00?
) : SuspendLambdaBase(1, completion), OneArgumentFunction {

    /**
     * Count of playlists both inserted and imported. It drives the final summary and the check for
     * whether anything succeeded.
     */
    @JvmField var added = 0
    @JvmField var index = 0
    /**
     * Number of playlists already handled, whether they succeeded or failed. While a playlist is
     * in progress, index is always position + 1.
     */
    @JvmField var position = 0
    /**
     * Starts at -1. Once added is above zero, it always holds the id of the last successful
     * playlist, which ImportFinished reports.
     */
    @JvmField var lastResult = 0L
    /**
     * Carries the inserted playlist id across the runImport suspension. It is restored into the
     * local id on resume.
     */
    @JvmField var delay = 0L
    @JvmField var errors: ArrayList<String>? = null
    @JvmField var items: Iterator<PlaylistLink>? = null
    @JvmField var item: PlaylistLink? = null
    @JvmField var itemName: String? = null
    /**
     * Resume point: 0 before the first run, 1 or 3 while an insert is pending, and 2 or 4 while
     * runImport is pending.
     */
    @JvmField var label: Byte = 0

    /**
     * Builds a fresh job for the given completion and starts it, so every call imports from the
     * first playlist.
     */
    override fun a(p1: Any?): Any? = PlaylistImportJob(playlists, importer, p1 as i00).s(Unit)

    override fun p(completion: i00?, value: Any?): i00 = PlaylistImportJob(playlists, importer, completion)

    override fun s(result: Any?): Any? {
        val importer = this.importer
        val api = importer.api
        val eventBus = importer.progress
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED

        val errors: ArrayList<String>
        val iterator: Iterator<PlaylistLink>
        var playlist: PlaylistLink? = null
        var url: String? = null
        var added: Int
        var lastResult: Long
        var index = 0
        var position: Int
        var id = 0L
        var failure: Throwable? = null
        var value: Any? = result
        // 0: take the next playlist, 1/3: playlist stored, 2/4: import done, 5: import failed
        var step: Int

        when (this.label.toInt()) {
            0 -> {
                ResultFailures.throwOnFailure(result)
                errors = ArrayList()
                iterator = this.playlists.iterator()
                lastResult = -1L
                added = 0
                position = 0
                step = 0
            }
            1, 2, 3, 4 -> {
                errors = this.errors!!
                iterator = this.items!!
                playlist = this.item
                url = this.itemName
                added = this.added
                lastResult = this.lastResult
                index = this.index
                position = this.position
                id = this.delay
                // If ResultFailures.throwOnFailure(result) throws, the pending call counts as a failure for this playlist
                // (step 5). CancellationException is rethrown instead, so cancellation ends the
                // whole job rather than being listed as a playlist error.
                step = try {
                    ResultFailures.throwOnFailure(result)
                    this.label.toInt()
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception2: Throwable) {
                    failure = exception2
                    5
                }
            }
            else -> {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        loop@ while (true) {
            when (step) {
                0 -> {
                    if (!iterator.hasNext()) break@loop
                    index = position + 1
                    val next = iterator.next()
                    playlist = next
                    val name = next.name
                    // For the second of five playlists, index is 2 and the list size is 5.
                    val state = TextJoin.countOf(index, this.playlists.size, "Playlist ", " of ")

                    eventBus.update(null, StatusUpdate(0, name, state))

                    // All state goes into fields before the insert, because a suspended return
                    // leaves nothing else to resume from.
                    try {
                        if (next is XtreamPlaylist) {
                            url = Helpers.normalizeUrl(next.server)
                            this.errors = errors
                            this.items = iterator
                            this.item = next
                            this.itemName = url
                            this.added = added
                            this.lastResult = lastResult
                            this.index = index
                            this.position = position
                            this.label = 1
                            value = PageDatabase.transaction(
                                PlaylistInsert(api, next.title, PlaylistKind.XTREAM, url, next.username, next.password),
                                this
                            )
                            if (value === suspended) {
                                return suspended
                            }
                            step = 1
                        } else if (next is M3uPlaylist) {
                            this.errors = errors
                            this.items = iterator
                            this.item = next
                            this.itemName = null
                            this.added = added
                            this.lastResult = lastResult
                            this.index = index
                            this.position = position
                            this.label = 3
                            value = PageDatabase.transaction(
                                PlaylistInsert(api, next.title, PlaylistKind.M3U, next.url, null, null),
                                this
                            )
                            if (value === suspended) {
                                return suspended
                            }
                            step = 3
                        } else {
                            // Any other Playlist subtype throws here. The catch below records it
                            // like a failed import, unless it is a CancellationException.
                            throw lv()
                        }
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception2: Throwable) {
                        failure = exception2
                        step = 5
                    }
                }
                1 -> try {
                    // The insert result is read as the new playlist id. A non-numeric value fails
                    // the cast and ends in step 5.
                    id = (value as Number).toLong()
                    val task = XtreamImport(importer, id, playlist!!, url, null)
                    this.errors = errors
                    this.items = iterator
                    this.item = playlist
                    this.itemName = null
                    this.added = added
                    this.lastResult = lastResult
                    this.index = index
                    this.position = position
                    this.delay = id
                    this.label = 2
                    // Only the suspension check uses runImport's return. Step 2 takes the id from
                    // the local.
                    if (importer.runImport(id, task, this) === suspended) {
                        return suspended
                    }
                    step = 2
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception2: Throwable) {
                    failure = exception2
                    step = 5
                }
                3 -> try {
                    id = (value as Number).toLong()
                    val task = M3uImport(importer, id, playlist!!, null)
                    this.errors = errors
                    this.items = iterator
                    this.item = playlist
                    this.added = added
                    this.lastResult = lastResult
                    this.index = index
                    this.position = position
                    this.delay = id
                    this.label = 4
                    if (importer.runImport(id, task, this) === suspended) {
                        return suspended
                    }
                    step = 4
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception2: Throwable) {
                    failure = exception2
                    step = 5
                }
                2, 4 -> {
                    lastResult = id
                    added++
                    position = index
                    step = 0
                }
                else -> {
                    // failure is non-null here because every route into step 5 sets it. The entry
                    // "name: description" is kept, and position advances so the next playlist is
                    // processed.
                    val playlistName = playlist!!.name
                    val errorMessage = PlaylistImporter.errorMessage(failure!!)
                    errors.add("$playlistName: $errorMessage")
                    position = index
                    step = 0
                }
            }
        }

        // An empty playlists list, or one where every entry failed, throws. The message is
        // ut.D0(errors) when that is a non-null String, otherwise "No links found".
        if (added == 0) {
            throw IOException(ut.D0(errors) as String? ?: "No links found")
        }

        // With 4 playlists, 3 added and 1 error, the status joins "Added ", 3, " of ", 4 and the
        // wrapCount suffix for 1. With no errors the suffix is empty.
        val errorText = if (errors.isEmpty()) "" else Texts.wrapCount(errors.size, ". ", " couldn't be read")
        importer.status.value = Texts.joinCount("Added ", added, " of ", this.playlists.size, errorText)
        eventBus.update(null, PlaylistCounts(0, 0, 0, lastResult))

        return Unit
    }

}
