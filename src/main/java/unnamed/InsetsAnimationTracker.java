/*
 * Tracks a view's window insets and insets animations and republishes them as observable state.
 * Insets reach insetsState through applyInsets, either from onApplyWindowInsets or on each
 * onProgress frame. The animation callbacks decide whether incoming insets are applied at once or
 * held in pendingInsets. The deferred flag is true from onStart until onEnd, run or the next
 * onPrepare. dispatchMask marks the types whose last animation ended with a change; for those
 * types the animation and a (current, pending) pair are kept per type mask. Attaching to a window
 * registers the tracker on the parent view, and detaching removes it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationTracker
        extends AttachableView
        implements Runnable,
        AttachListener,
        View.OnAttachStateChangeListener {
    /**
     * These masks are checked before the first insets are published. Mask 8 alone is read with
     * getInsets, and the rest with getInsetsIgnoringVisibility.
     */
    public static final Integer[] TYPE_MASKS = {8, 64, 4, 1, 128, 16, 2, 32};
    public final ComposeOwner owner;
    public final ObservableValue insetsState;
    public final IntObjectMap animationStates;
    public final IntObjectMap colorStates;
    public boolean deferred;
    /**
     * Holds the bits of types whose animation ended with a change. While it is non-zero,
     * onApplyWindowInsets outside an animation applies nothing. onPrepare clears single bits and
     * run clears them all.
     */
    public int dispatchMask;
    public WindowInsetsCompat pendingInsets;

    public InsetsAnimationTracker(ComposeOwner owner) {
        this.owner = owner;
        this.insetsState = MutableStateFactory.create(null);
        this.animationStates = new IntObjectMap(8);
        this.colorStates = new IntObjectMap(8);
    }

    /**
     * Stores the insets in insetsState and notifies observers when an AppState connection is
     * active. Until something has been published, all-empty insets are dropped, so the first
     * stored value has a non-empty type or a display cutout.
     */
    public final void applyInsets(WindowInsetsCompat windowInsetsCompat) {
        this.owner.get_uiMediaScope$androidx_compose_ui_ui();
        WindowInsetsCompat current = this.currentInsets();

        changed:
        {
            // The first insets are only published once any of them is non-empty
            if (current == null) {
                InsetsColor empty = InsetsColor.EMPTY;
                Integer[] typeMasks = TYPE_MASKS;

                for (int typeMask : typeMasks) {
                    InsetsColor insets = typeMask == 8
                            ? windowInsetsCompat.impl.getInsets(typeMask)
                            : windowInsetsCompat.impl.getInsetsIgnoringVisibility(typeMask);

                    if (!Equality.areEqual(insets, empty)) {
                        break changed;
                    }
                }

                DisplayCutout displayCutout = windowInsetsCompat.impl.getDisplayCutout();
                // Returns only when there is no cutout, or when the cutout has empty insets and no
                // bounding rects. Below API 28 the rects are taken as an empty list.
                if (displayCutout == null || displayCutout.getInsets().equals(InsetsColor.EMPTY)
                        && (Build.VERSION.SDK_INT >= 28
                        ? ApiCompat.getBoundingRects(displayCutout.cutout)
                        : Collections.EMPTY_LIST).isEmpty()) {
                    return;
                }
            }
        }

        this.insetsState.setValue(windowInsetsCompat);
        boolean notify = false;
        // The connection is checked under AppState.LOCK, and notifyStateChanged runs after the
        // lock is released.
        Object object = AppState.LOCK;
        synchronized (object) {
            ActiveConnection state = AppState.INSTANCE.connection;
            if (state != null && state.isActive()) {
                notify = true;
            }
        }

        if (notify) {
            AppState.notifyStateChanged();
        }

    }

    /**
     * Always returns the insets unconsumed. During an animation they are held as pending. On API
     * 30 they are also posted to run; on other levels they wait for onEnd. Outside an animation
     * they are applied only while dispatchMask is zero.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (this.deferred) {
            this.pendingInsets = insets;
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
                return insets;
            }
        } else if (this.dispatchMask == 0) {
            this.applyInsets(insets);
            return insets;
        }

        return insets;
    }

    /**
     * Resets one type for a new animation: its animation, its value pair and its dispatch bit are
     * cleared, and any held insets are dropped.
     */
    @Override
    public final void onPrepare(InsetsAnimation animation) {
        this.deferred = false;
        int typeMask = animation.impl.getTypeMask();
        this.animationState(typeMask).setValue(null);
        this.colorState(typeMask).setValue(null);
        this.dispatchMask = this.dispatchMask & ~typeMask;
        this.pendingInsets = null;
        boolean notify = false;
        Object object = AppState.LOCK;
        synchronized (object) {
            ActiveConnection state = AppState.INSTANCE.connection;
            if (state != null && state.isActive()) {
                notify = true;
            }
        }

        if (notify) {
            AppState.notifyStateChanged();
        }

    }

    @Override
    public final void onStart() {
        this.deferred = true;
    }

    /**
     * Publishes running animations only for types flagged in dispatchMask, then applies the
     * frame's insets so that insetsState follows every frame.
     */
    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        int size = runningAnimations.size();
        for (int i = 0; i < size; ++i) {
            InsetsAnimation animation = (InsetsAnimation) runningAnimations.get(i);
            int typeMask = animation.impl.getTypeMask();
            if ((this.dispatchMask & typeMask) != 0) {
                this.animationState(typeMask).setValue(animation);
            }
        }

        this.applyInsets(insets);
        return insets;
    }

    /**
     * Records a change only when the animation had a non-zero duration, insets were left pending
     * and some insets were already published. Example: if the type's published insets differ from
     * the pending ones, its bit joins dispatchMask, the animation is stored and colorState gets
     * the pair (current, pending). If nothing was published yet, nothing is recorded.
     */
    @Override
    public final InsetsAnimationResult onEnd(InsetsAnimation animation, InsetsAnimationResult result) {
        WindowInsetsCompat pending = this.pendingInsets;
        this.deferred = false;
        this.pendingInsets = null;
        if (animation.impl.getDurationMillis() != 0L && pending != null) {
            int typeMask = animation.impl.getTypeMask();
            WindowInsetsCompat current = this.currentInsets();

            InsetsColor currentColor;
            if (current != null) {
                currentColor = current.impl.getInsets(typeMask);
            } else {
                currentColor = null;
            }

            InsetsColor pendingColor = pending.impl.getInsets(typeMask);
            boolean changed = !Equality.areEqual(pendingColor, currentColor);
            if (changed && currentColor != null) {
                this.dispatchMask |= typeMask;
                this.animationState(typeMask).setValue(animation);
                this.colorState(typeMask).setValue(new InsetsAnimationPair(currentColor, pendingColor));
                boolean notify = false;
                Object object = AppState.LOCK;
                synchronized (object) {
                    ActiveConnection state = AppState.INSTANCE.connection;
                    if (state != null && state.isActive()) {
                        notify = true;
                    }
                }

                if (notify) {
                    AppState.notifyStateChanged();
                    this.applyInsets(pending);
                    return result;
                }
            }
        }

        if (pending != null) {
            this.applyInsets(pending);
        }
        return result;
    }

    /**
     * Uses the parent when it is a View, otherwise the view itself. Detaching resolves the same
     * target, so the tag and callback set here are removed there.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewParent parent = view.getParent();
        View v = parent instanceof View ? (View) parent : null;
        if (v != null) {
            view = v;
        }

        int state = ViewInsetsSupport.STATE;
        ViewTagSetter.set(view, this);
        InsetsAnimation.setCallback(view, this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewParent parent = view.getParent();
        View v = parent instanceof View ? (View) parent : null;
        if (v != null) {
            view = v;
        }

        int state = ViewInsetsSupport.STATE;
        ViewTagSetter.set(view, null);
        InsetsAnimation.setCallback(view, null);
    }

    /**
     * Posted on API 30 only. If no callback has cleared deferred in the meantime, it drops every
     * dispatch bit and applies the held insets.
     */
    @Override
    public final void run() {
        if (this.deferred) {
            this.dispatchMask = 0;
            this.deferred = false;
            WindowInsetsCompat pending = this.pendingInsets;
            if (pending != null) {
                this.applyInsets(pending);
                this.pendingInsets = null;
            }
        }
    }

    public final WindowInsetsCompat currentInsets() {
        return (WindowInsetsCompat) insetsState.getValue();
    }

    /**
     * Creates one state per type mask on first use and keeps it, so every call for the same mask
     * shares one object. colorState does the same for the value pairs.
     */
    public final MutableState animationState(int typeMask) {
        IntObjectMap states = this.animationStates;
        MutableState state = (MutableState) states.get(typeMask);
        if (state == null) {
            state = MutableStateFactory.create(null);
            states.put(typeMask, state);
        }

        return state;
    }

    public final MutableState colorState(int typeMask) {
        IntObjectMap states = this.colorStates;
        MutableState state = (MutableState) states.get(typeMask);
        if (state == null) {
            state = MutableStateFactory.create(null);
            states.put(typeMask, state);
        }

        return state;
    }
}
