/*
 * Walks a view tree depth-first and forwards each stage of a window insets animation to the
 * callback stored in each view's tag. A view's own callback runs before the callbacks of its
 * children, so a parent always reacts first. The static interpolators give shared easing curves,
 * and the constructor passes its arguments to the base class unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.nocturnal.prismtv.R;

import java.util.List;

/** A helper class to dispatching window insets animation to all views. */
public final class InsetsAnimationDispatcher extends InsetsAnimationImpl {
    /**
     * The 1.1 control point lets the curve rise slightly above its end value before it settles at
     * 1.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0f, 1.1f, 0f, 1f);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);
    public static final StandardInterpolator standardInterpolator = new StandardInterpolator();

    public InsetsAnimationDispatcher(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }

    /**
     * Returns the callback only when the tag holds an InsetsCallbackTag; any other tag, or none,
     * yields null, so that view is skipped while its children are still visited.
     */
    public static AttachableView getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        return tag instanceof InsetsCallbackTag ? ((InsetsCallbackTag) tag).callback : null;
    }

    /**
     * Every view with a callback, at any depth, receives the animation; the recursion reaches all
     * descendants of each ViewGroup.
     */
    public static void dispatchAnimation(InsetsAnimation insetsAnimation, View view) {
        AttachableView callback = getCallback(view);
        if (callback != null) {
            callback.handleAnimation(insetsAnimation);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimation(insetsAnimation, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Stores the insets on every callback it reaches, but calls handleDispatch only while z is
     * false; z passes down unchanged, so a true value suppresses dispatch for the whole subtree.
     */
    public static void dispatchInsets(View view, InsetsAnimation insetsAnimation, WindowInsetsCompat windowInsetsCompat, boolean z) {
        AttachableView callback = getCallback(view);
        if (callback != null) {
            callback.insets = windowInsetsCompat;
            if (!z) {
                callback.handleDispatch();
                z = false;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchInsets(viewGroup.getChildAt(i), insetsAnimation, windowInsetsCompat, z);
            }
        }
    }

    /**
     * A callback may return changed insets, and those replace the value handed to this view's
     * children, so a parent can consume insets before its descendants see them; siblings still get
     * the original value because the reassignment stays local to this call.
     */
    public static void dispatchProgress(View view, WindowInsetsCompat windowInsetsCompat, List list) {
        AttachableView callback = getCallback(view);
        if (callback != null) {
            windowInsetsCompat = callback.handleProgress(windowInsetsCompat, list);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    /**
     * Delivers the end result to every callback in the tree, each parent before its children.
     */
    public static void dispatchResult(View view, InsetsAnimation insetsAnimation, InsetsAnimationResult insetsAnimationResult) {
        AttachableView callback = getCallback(view);
        if (callback != null) {
            callback.handleResult(insetsAnimation, insetsAnimationResult);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchResult(viewGroup.getChildAt(i), insetsAnimation, insetsAnimationResult);
            }
        }
    }
}
