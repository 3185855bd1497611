/*
 * Stands in for a helper bound to a view: it counts as attached while its view is attached to a
 * window, and unbind lets go of the view. It is also AndroidX's WindowInsetsAnimationCompat.Callback:
 * the stages of an insets animation reach it as handleAnimation (prepare), handleDispatch (start),
 * handleProgress and handleResult (end), which hand on to the on... methods a callback overrides;
 * insets keeps the insets last dispatched to it.
 */
package unnamed;

import android.view.View;

import java.util.List;

public abstract class AttachableView {
    public View view;
    public WindowInsetsCompat insets;

    public boolean isAttachedToWindow() {
        return view != null && view.isAttachedToWindow();
    }

    public void unbind() {
        view = null;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public void onStart() {
    }

    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        return insets;
    }

    public InsetsAnimationResult onEnd(InsetsAnimation animation, InsetsAnimationResult result) {
        return result;
    }

    public final void handleAnimation(InsetsAnimation animation) {
        onPrepare(animation);
    }

    public final void handleDispatch() {
        onStart();
    }

    public final WindowInsetsCompat handleProgress(WindowInsetsCompat insets, List runningAnimations) {
        return onProgress(insets, runningAnimations);
    }

    public final InsetsAnimationResult handleResult(InsetsAnimation animation, InsetsAnimationResult result) {
        return onEnd(animation, result);
    }
}
