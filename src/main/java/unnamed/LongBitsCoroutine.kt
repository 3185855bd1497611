/*
 * Emits the ids of an IdSet in a fixed order: first the explicit belowBound array, then ids stored
 * as bit positions in two 64-bit words counted from lowerBound.
 */
package unnamed

/**
 * Emits every id held in [ids]: first the ids below the bound, then the set bits
 * of the lower word and of the upper word, each offset by the lower bound.
 */
suspend fun LongBitsCoroutine(ids: IdSet, collector: ItemValueCollector) {
    val belowBound = ids.belowBound
    if (belowBound != null) {
        for (idx in belowBound.indices) {
            collector.emit(belowBound[idx])
        }
    }
    // A zero word has no set bits, so the scan over it is skipped.
    if (ids.lowerBits != 0L) {
        var idx = 0
        while (idx < 64) {
            // Bit i stands for lowerBound + i. For example, lowerBound 100 with lowerBits 0b101
            // emits 100, then 102.
            if ((ids.lowerBits and (1L shl idx)) != 0L) {
                collector.emit(ids.lowerBound + idx.toLong())
            }
            idx++
        }
    }
    if (ids.upperBits != 0L) {
        var i = 0
        while (i < 64) {
            if (((1L shl i) and ids.upperBits) != 0L) {
                // upperBits covers the next 64 ids, so its bit 0 is lowerBound + 64.
                collector.emit(ids.lowerBound + i.toLong() + 64L)
            }
            i += 1
        }
    }
}
