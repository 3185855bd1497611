/*
 * Mode 0 syncs the entry by kind with enabled inverted; other modes call syncEntry with true.
 */
package unnamed

private suspend fun cacheUpdateContinuation(mode: Byte, database: PageDatabase, request: GroupItem) {
    when (mode) {
        0.toByte() -> {
            database.syncEntryByKind(request, !request.enabled)
        }
        else -> {
            database.syncEntry(request, true)
        }
    }
}
