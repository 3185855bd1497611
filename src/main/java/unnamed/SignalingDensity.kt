/*
 * Forwards every Density conversion unchanged to the wrapped delegate and adds a completion signal
 * built on a Mutex. waitForIdle locks the mutex and clears both flags. markFinished or markStopped
 * then sets its flag and releases the lock. awaitFinished waits for that release and reports
 * whether the run finished rather than stopped.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.sync.Mutex

class SignalingDensity(private val delegate: Density) : Density {

    override val density: Float
        get() = delegate.density

    override val fontScale: Float
        get() = delegate.fontScale

    override fun Float.toDp(): Dp = with(delegate) { this@toDp.toDp() }
    override fun Dp.toPx(): Float = with(delegate) { this@toPx.toPx() }
    override fun Float.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }
    override fun Int.toDp(): Dp = with(delegate) { this@toDp.toDp() }
    override fun TextUnit.toDp(): Dp = with(delegate) { this@toDp.toDp() }
    override fun Dp.roundToPx(): Int = with(delegate) { this@roundToPx.roundToPx() }
    override fun DpSize.toSize(): Size = with(delegate) { this@toSize.toSize() }
    override fun Size.toDpSize(): DpSize = with(delegate) { this@toDpSize.toDpSize() }

    override fun TextUnit.toPx(): Float = with(delegate) { this@toPx.toPx() }

    override fun Dp.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }

    private var stopped: Boolean = false

    private var finished: Boolean = false

    private val signal = Mutex()

    /**
     * Both mark methods unlock only when the mutex is locked, so either can be called repeatedly
     * or before any waitForIdle, since Mutex.unlock throws on an unlocked mutex.
     */
    fun markStopped() {
        val signaled = stopped || finished
        stopped = true
        if (!signaled && signal.isLocked) {
            signal.unlock()
        }
    }

    fun markFinished() {
        val signaled = stopped || finished
        finished = true
        if (!signaled && signal.isLocked) {
            signal.unlock()
        }
    }

    suspend fun waitForIdle() {
        signal.lock()
        finished = false
        stopped = false
    }

    /**
     * Locking and then unlocking only waits for a mark call. If waitForIdle never ran, the mutex
     * is free and this returns the finished flag at once.
     */
    suspend fun awaitFinished(): Boolean {
        if (!finished && !stopped) {
            signal.lock()
            signal.unlock()
        }

        return finished
    }
}
