/*
 * Stand-in for Compose foundation's Arrangement companion under the short name some files use:
 * c a row's Start, d a column's Top (both pack children at the start with no spacing); and f, the
 * pointer helper awaitTouchSlopOrCancellation, which the same short class holds.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.hypot

@Suppress("ClassName")
object lj {
    @JvmField val c = Arrangement(0f, null)
    @JvmField val d = Arrangement(0f, null)

    /**
     * Waits for pointer [pointerId] to move beyond the touch slop: hands the change and what passed
     * the slop to [callback], and gives the change once it is consumed, or null when the pointer
     * went up or another handler consumed it first.
     */
    @JvmStatic fun f(scope: bt2, pointerId: Long, callback: CallbackLambda, continuation: i00): Any? = (suspend {
        var movedX = 0f
        var movedY = 0f
        var result: e42? = null
        while (true) {
            val change = scope.a(x32.Main).a.firstOrNull { it.id == pointerId } ?: break
            if (!change.pressed || change.consumed) break
            movedX += PointerPositions.x(change.position) - PointerPositions.x(change.previousPosition)
            movedY += PointerPositions.y(change.position) - PointerPositions.y(change.previousPosition)
            val slop = scope.d().touchSlop
            val distance = hypot(movedX, movedY)
            if (distance > slop) {
                val scale = (distance - slop) / distance
                callback.invoke(change, PointerPositions.pack(movedX * scale, movedY * scale))
                if (change.consumed) { result = change; break }
            }
        }
        result
    }).startCoroutineUninterceptedOrReturn(continuation)
}
