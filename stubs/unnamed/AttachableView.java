/*
 * Stands in for a helper bound to a view: it counts as attached while its view is attached to a
 * window, and unbind lets go of the view. It is also AndroidX's WindowInsetsAnimationCompat.Callback:
 * the stages of an insets animation reach it as handleAnimation (prepare), handleDispatch (start),
 * handleProgress and handleResult (end), which hand on to the on... methods a callback overrides;
 * insets keeps the insets last dispatched to it. Built with a kind (1), it is the base of a lazy
 * list's measured-item provider (LazyGridMeasure): g measures an item through the lazy measure scope.
 */
package unnamed;

import android.view.View;

import java.util.List;

public abstract class AttachableView {
    public View view;
    public WindowInsetsCompat insets;
    public final byte kind;

    public AttachableView() {
        this.kind = 0;
    }

    public AttachableView(byte kind) {
        this.kind = kind;
    }

    /** Kind 1: measures item index of a lazy list through its measure scope; the item's measured nodes. */
    public final List g(j71 scope, int index, long constraints) {
        return scope.measure(index, constraints);
    }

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
