/*
 * Stand-in for the Compose runtime's snapshot id set under the name the files use: the ids from
 * lowerBound on are bits of two 64-bit words (lowerBits the first 64, upperBits the next 64), and
 * the ids below it are listed in belowBound. The ids are handed to an ItemValueCollector, which is
 * kotlinx.coroutines' flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IdSet(
    @JvmField val upperBits: Long,
    @JvmField val lowerBits: Long,
    @JvmField val lowerBound: Long,
    @JvmField val belowBound: LongArray?,
)

typealias ItemValueCollector = FlowCollector<Long>
