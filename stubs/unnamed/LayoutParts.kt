/*
 * Stand-ins for the Compose UI and foundation pieces that the first-commit ColumnLayout and
 * OffsetNodeElement hold, which no registry serves for Android here: a lazy grid's measured cell,
 * its line's slot offsets and spans, and the node an offset element makes.
 */
package unnamed

/** One measured cell of a lazy grid line: its main-axis size, and where its line placed it. */
class Cell(@JvmField val height: Int, @JvmField val isVertical: Boolean) {
    /** x and y packed, in the grid's content box. */
    @JvmField var offset = 0L
    @JvmField var row = 0
    @JvmField var column = 0

    fun place(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int, row: Int, column: Int) {
        offset = if (isVertical) packSize(crossAxisOffset, mainAxisOffset) else packSize(mainAxisOffset, crossAxisOffset)
        this.row = row
        this.column = column
    }
}

/** The cross-axis offset of each slot of a grid line (an int array). */
class OffsetTable(@JvmField val offsets: Any)

/** How many slots a grid cell spans. */
class SizeEntry(@JvmField val size: Long)

/** What an offset element holds; nothing here reads more of it than its identity. */
interface OffsetSpec

/** The node an OffsetNodeElement makes and updates; animator is the point it moves (ActionDispatcher's last kind). */
class OffsetNode : DrawingNode() {
    @JvmField var offset: OffsetSpec? = null
    @JvmField var scale = 0f
    @JvmField val animator = PointAnimator(PackedPoint(0x7fc000007fc00000L))

    suspend fun animateTo(target: PackedPoint) = animator.animateTo(target)
}
