/*
 * Stand-ins for the library types that SportsJsonMapper's small modes cast to or build (Compose's
 * invalidation scope, child component, filter entry and host, formatter state, transition segment,
 * two-float animation vector, packed offset and spring spec): called members only.
 */
package unnamed

interface ActionScope
abstract class ChildComponent : Component()
interface FilterEntry
interface PredicateHost
interface FormatterState
interface TransitionSegment

class AnimationVector2(@JvmField val v1: Float, @JvmField val v2: Float)

/** Two floats as raw bits in one long, the first in the high half. */
class PackedOffset(@JvmField val packedValue: Long)

object Packing {
    @JvmStatic fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

/** A spring: its damping ratio, stiffness and the distance under which it stops. */
class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?)
