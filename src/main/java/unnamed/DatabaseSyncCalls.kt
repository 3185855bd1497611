/*
 * DatabaseSync as ChannelSyncCoroutine calls it: DatabaseSync.kt's helpers (a file facade) called
 * with the caller's continuation, as compiled code hands it over. loadMore is writeAndNotify (adds
 * a profile: its name, whether it is a kids profile and its colour index), findByType is
 * PageDatabase.search (the shown items of a kind whose name holds the text, at most limit).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object DatabaseSync {
    @JvmStatic
    fun loadMore(database: PageDatabase, name: String, kids: Boolean, color: Int, continuation: Continuation<Any?>): Any? =
        suspend { database.writeAndNotify(name, kids, color) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun findByType(database: PageDatabase, text: String, type: ItemType, limit: Int, continuation: Continuation<Any?>): Any? =
        suspend { database.search(text, type, limit) }.startCoroutineUninterceptedOrReturn(continuation)
}
