/*
 * Holds either a text layout, for cached horizontal positions, or a consuming function whose
 * results are summed into total. The constructor used decides which, and calling the other mode's
 * method fails its cast. In layout mode, total doubles as the last cached position.
 */
package unnamed

class LineOffsetCache {
    var total = 0f
    var cachedKey: Int
    val source: Any

    constructor(layout: TextLayoutWrapper) {
        source = layout
        cachedKey = -1
    }

    constructor(cachedKey: Int, consume: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        source = consume
    }

    fun getOffset(offset: Int, atBoundary: Boolean, includeInlays: Boolean, useVisualPosition: Boolean): Float {
        val info = source as TextLayoutWrapper
        val atLineEdge =
            if (atBoundary) {
                val line = lineForOffset(info.layout, offset, atBoundary)
                offset == info.layout.getLineStart(line) || offset == info.lineEnd(line)
            } else {
                false
            }
        // The key packs the offset with the line-edge flag and the kind of horizontal asked for.
        val key = (offset shl 2) + (if (useVisualPosition) (if (atLineEdge) 0 else 1) else (if (atLineEdge) 2 else 3))
        // For example, offset 5 with visual position and not at a line edge gives 5 shl 2 + 1 =
        // 21. A later call with key 21 returns total without measuring again.
        if (cachedKey == key) {
            return total
        }
        val position =
            if (useVisualPosition) info.primaryHorizontal(offset, atBoundary) else info.secondaryHorizontal(offset, atBoundary)
        // Only calls with includeInlays set update the cache, but any call whose key matches still
        // reads it.
        if (includeInlays) {
            cachedKey = key
            total = position
        }
        return position
    }

    /**
     * Adds whatever the function reports as consumed, which may differ from delta.
     */
    suspend fun accumulate(delta: Float) {
        @Suppress("UNCHECKED_CAST")
        val consumed = (source as suspend (Float) -> Float)(delta)
        total += consumed
    }
}
