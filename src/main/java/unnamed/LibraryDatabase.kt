/*
 * Runs a block of database work on the IO dispatcher and hands its result back to the suspended
 * caller, as BackupWriter and ActionDispatcher do with their reads and exports.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LibraryDatabase {
    suspend fun <T> query(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
