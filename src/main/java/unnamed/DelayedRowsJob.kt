/*
 * Publishes a row target to a PinStore after a fixed delay and then records it in one of two
 * holder slots.
 */
package unnamed

import kotlinx.coroutines.delay

/** Waits [ROW_FETCH_SKELETON_DELAY], hands [target] to [scope], then stores it on [holder] in the slot
 *  chosen by [kind]. */
class DelayedRowsJob(
    private val kind: Byte,
    private val scope: PinStore,
    private val target: RowTarget,
    private val holder: RowHolder,
) {
    suspend fun run() {
        delay(ROW_FETCH_SKELETON_DELAY)
        scope.emit(target)
        // Kind 0 selects primaryTarget and any other byte selects secondaryTarget; holder is
        // updated only after the delay and the emit.
        when(kind) {0.toByte() -> holder.primaryTarget = target; else -> holder.secondaryTarget = target}
    }
}
