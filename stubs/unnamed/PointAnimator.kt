/*
 * Stand-in for Compose animation's Animatable over an Offset (animation-core is not served here),
 * as ActionDispatcher kinds 3 and up and OffsetNode drive it: value is the point now (a packed
 * offset, PackedPoint), snapTo puts it at a point at once, animateTo moves it there along the
 * critically damped spring Compose's magnifier uses (stiffness 1500, stopping within 0.01 px),
 * one step a frame. A new snapTo or animateTo cancels the animation running, which hands its
 * velocity on to the next; value is snapshot state, so what reads it is redrawn as it moves.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

/** ActionDispatcher names a packed offset (x in the high half, y in the low half) a PackedPoint. */
typealias PackedPoint = PackedOffset

class PointAnimator(initialValue: PackedPoint) {
    private val state = mutableStateOf(initialValue)
    private var velocityX = 0f
    private var velocityY = 0f
    private var running: Job? = null

    val value: PackedPoint get() = state.value

    suspend fun snapTo(target: PackedPoint) {
        take()
        velocityX = 0f
        velocityY = 0f
        state.value = target
    }

    suspend fun animateTo(target: PackedPoint) {
        val job = take()
        try {
            val start = state.value.packedValue
            val end = target.packedValue
            // An unspecified point has no place to move from or to: it is put there at once.
            if (isUnspecified(start) || isUnspecified(end)) {
                velocityX = 0f
                velocityY = 0f
                state.value = target
                return
            }
            val fromX = x(start) - x(end)
            val fromY = y(start) - y(end)
            val startVelocityX = velocityX
            val startVelocityY = velocityY
            var elapsed = 0f
            while (true) {
                delay(FRAME_MILLIS)
                elapsed += FRAME_MILLIS / 1000f
                val decay = exp(-OMEGA * elapsed)
                val slopeX = startVelocityX + OMEGA * fromX
                val slopeY = startVelocityY + OMEGA * fromY
                val offsetX = (fromX + slopeX * elapsed) * decay
                val offsetY = (fromY + slopeY * elapsed) * decay
                velocityX = (startVelocityX - OMEGA * slopeX * elapsed) * decay
                velocityY = (startVelocityY - OMEGA * slopeY * elapsed) * decay
                if (abs(offsetX) < THRESHOLD && abs(offsetY) < THRESHOLD && abs(velocityX) < THRESHOLD && abs(velocityY) < THRESHOLD) {
                    break
                }
                state.value = PackedPoint(Packing.packFloats(x(end) + offsetX, y(end) + offsetY))
            }
            velocityX = 0f
            velocityY = 0f
            state.value = target
        } finally {
            if (running === job) running = null
        }
    }

    /** Cancels the animation running, and makes the caller's job the one that runs. */
    private suspend fun take(): Job? {
        val job = currentCoroutineContext()[Job]
        val previous = running
        if (previous != null && previous !== job) previous.cancel()
        running = job
        return job
    }

    private companion object {
        /** Compose's unspecified offset: both halves NaN. */
        const val UNSPECIFIED = 0x7fc000007fc00000L
        const val STIFFNESS = 1500f
        val OMEGA = sqrt(STIFFNESS)
        const val THRESHOLD = 0.01f
        const val FRAME_MILLIS = 16L

        fun isUnspecified(packed: Long) = packed and 0x7fffffff7fffffffL == UNSPECIFIED
        fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        fun y(packed: Long) = Float.fromBits(packed.toInt())
    }
}
