/*
 * What DelayedRowsJob works with: the row a home list's fetch is for, the holder that keeps the
 * last one published in one of two slots, and how long the job waits before it publishes it (the
 * time a row fetch may take before the row's skeleton shows).
 */
package unnamed

/** How long DelayedRowsJob waits before it publishes its row target, in milliseconds. */
const val ROW_FETCH_SKELETON_DELAY = 300L

/** A row that a home list fetches its items for. */
interface RowTarget

/** The row targets DelayedRowsJob published last: kind 0's in primaryTarget, any other kind's in secondaryTarget. */
class RowHolder {
    @JvmField var primaryTarget: RowTarget? = null
    @JvmField var secondaryTarget: RowTarget? = null
}
