/*
 * Stand-ins for AndroidX core's window-insets compat pieces that the first-commit insets files
 * (InsetsAnimationTracker, InsetsAnimationDispatcher, WindowInsetsListener, ViewAttachAction) call,
 * which no registry serves here: WindowInsetsCompat over the platform WindowInsets with its Impl,
 * Insets (InsetsColor), the display cutout, an insets animation (InsetsAnimation, its Impl
 * InsetsAnimationImpl, the bounds it runs between InsetsAnimationResult), the holder of a view's
 * animation callback (InsetsCallbackTag), ViewCompat's insets calls (ViewTagSetter) and the curve
 * that hides the IME (StandardInterpolator). Called members only, handing on to android-all.
 */
package unnamed

import android.graphics.Insets
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import com.nocturnal.prismtv.R
import android.view.DisplayCutout as PlatformCutout

/** AndroidX's Insets: four edges in pixels, compared by value. */
data class InsetsColor(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    companion object {
        @JvmField val EMPTY = InsetsColor(0, 0, 0, 0)
        @JvmStatic fun of(insets: Insets): InsetsColor = InsetsColor(insets.left, insets.top, insets.right, insets.bottom)
    }
}

/** AndroidX's DisplayCutoutCompat: the platform cutout and its safe insets. */
class DisplayCutout(@JvmField val cutout: PlatformCutout) {
    fun getInsets(): InsetsColor = InsetsColor(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
}

/** WindowInsetsCompat's Impl: reads the platform insets by type mask. */
class InsetsImpl(private val insets: WindowInsets?) {
    fun getInsets(typeMask: Int): InsetsColor = insets?.let { InsetsColor.of(it.getInsets(typeMask)) } ?: InsetsColor.EMPTY
    fun getInsetsIgnoringVisibility(typeMask: Int): InsetsColor =
        insets?.let { InsetsColor.of(it.getInsetsIgnoringVisibility(typeMask)) } ?: InsetsColor.EMPTY
    fun getDisplayCutout(): DisplayCutout? = insets?.displayCutout?.let { DisplayCutout(it) }
}

/** AndroidX's WindowInsetsCompat over the platform insets it was made from. */
class WindowInsetsCompat(private val insets: WindowInsets?) {
    @JvmField val impl = InsetsImpl(insets)
    fun toWindowInsets(): WindowInsets? = insets
    override fun equals(other: Any?) = other is WindowInsetsCompat && other.insets == insets
    override fun hashCode() = insets?.hashCode() ?: 0

    companion object {
        /** WindowInsetsCompat.toWindowInsetsCompat: the platform insets a view got. */
        @JvmStatic fun from(insets: WindowInsets, view: View?): WindowInsetsCompat = WindowInsetsCompat(insets)
    }
}

/** WindowInsetsAnimationCompat's Impl: the types an animation moves, its curve and its length. */
open class InsetsAnimationImpl(private val typeMask: Int, @JvmField val interpolator: Interpolator?, private val durationMillis: Long) {
    fun getTypeMask(): Int = typeMask
    fun getDurationMillis(): Long = durationMillis
}

/** The bounds an insets animation runs between (WindowInsetsAnimationCompat.BoundsCompat). */
class InsetsAnimationResult(@JvmField val lowerBound: InsetsColor, @JvmField val upperBound: InsetsColor)

/** The insets of one type before and after the animation that changed them. */
class InsetsAnimationPair(@JvmField val current: InsetsColor, @JvmField val pending: InsetsColor)

/** What the view's animation-callback tag holds: the compat callback. */
class InsetsCallbackTag(@JvmField val callback: AttachableView)

/** AndroidX's WindowInsetsAnimationCompat. */
class InsetsAnimation(@JvmField val impl: InsetsAnimationImpl) {
    companion object {
        /**
         * ViewCompat.setWindowInsetsAnimationCallback: keeps the callback in the view's tag and, from
         * API 30, has the platform hand the view's insets animations to it.
         */
        @JvmStatic fun setCallback(view: View, callback: AttachableView?) {
            view.setTag(R.id.tag_window_insets_animation_callback, callback?.let { InsetsCallbackTag(it) })
            if (Build.VERSION.SDK_INT < 30) return
            view.setWindowInsetsAnimationCallback(callback?.let { PlatformCallback(it) })
        }

        private fun compat(animation: WindowInsetsAnimation) =
            InsetsAnimation(InsetsAnimationImpl(animation.typeMask, animation.interpolator, animation.durationMillis))
    }

    /** Hands the platform's animation stages to the compat callback. */
    private class PlatformCallback(private val callback: AttachableView) : WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
        private val animations = HashMap<WindowInsetsAnimation, InsetsAnimation>()
        private val bounds = HashMap<WindowInsetsAnimation, InsetsAnimationResult>()

        private fun of(animation: WindowInsetsAnimation) = animations.getOrPut(animation) { compat(animation) }

        override fun onPrepare(animation: WindowInsetsAnimation) = callback.handleAnimation(of(animation))

        override fun onStart(animation: WindowInsetsAnimation, bounds: WindowInsetsAnimation.Bounds): WindowInsetsAnimation.Bounds {
            this.bounds[animation] = InsetsAnimationResult(InsetsColor.of(bounds.lowerBound), InsetsColor.of(bounds.upperBound))
            callback.handleDispatch()
            return bounds
        }

        override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets =
            callback.handleProgress(WindowInsetsCompat(insets), runningAnimations.map { of(it) }).toWindowInsets() ?: insets

        override fun onEnd(animation: WindowInsetsAnimation) {
            val result = bounds.remove(animation) ?: InsetsAnimationResult(InsetsColor.EMPTY, InsetsColor.EMPTY)
            callback.handleResult(animations.remove(animation) ?: compat(animation), result)
        }
    }
}

/** ViewCompat's insets calls as the files name them. */
object ViewTagSetter {
    /** ViewCompat.setOnApplyWindowInsetsListener: the view's insets go to the listener through WindowInsetsListener. */
    @JvmStatic fun set(view: View, listener: AttachListener?) {
        if (Build.VERSION.SDK_INT < 30) view.setTag(ViewIdHolder.ID, listener)
        view.setOnApplyWindowInsetsListener(listener?.let { WindowInsetsListener(view, it) })
    }

    /** Below API 30, hands the insets to the compat animation listener kept in the view's tag, if it is one. */
    @JvmStatic fun store(insets: WindowInsets, view: View) {
        (view.getTag(R.id.tag_window_insets_animation_callback) as? View.OnApplyWindowInsetsListener)?.onApplyWindowInsets(view, insets)
    }
}

/** The tag below API 30 under which a view keeps its compat insets listener. */
object ViewIdHolder { @JvmField val ID = R.id.tag_on_apply_window_listener }

/** The API level ViewCompat's insets calls branch on. */
object ViewInsetsSupport { @JvmField val STATE = Build.VERSION.SDK_INT }

/** The curve that hides the IME: fast out, linear in. */
class StandardInterpolator : Interpolator by PathInterpolator(0.4f, 0f, 1f, 1f)

/** AndroidX's MutableIntObjectMap under the name the files use, over a hash map. */
class IntObjectMap(initialCapacity: Int) {
    private val map = HashMap<Int, Any?>(initialCapacity)
    fun get(key: Int): Any? = map[key]
    fun put(key: Int, value: Any?) { map[key] = value }
}
