/*
 * A gesture listener that turns flings into focus moves on the owner's host view. It consumes
 * every other callback by returning true or doing nothing. The owner's disabled flag and
 * orientation, both read on each fling, decide whether a fling moves focus and along which axis.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusFlingListener implements GestureDetector.OnGestureListener {
    public final FocusFlingOwner owner;

    public FocusFlingListener(FocusFlingOwner focusFlingOwner) {
        this.owner = focusFlingOwner;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        FocusFlingOwner focusFlingOwner = this.owner;
        FocusHost focusHost = (FocusHost) focusFlingOwner.host;
        // Orientation 1 reacts only to mostly horizontal flings and orientation 2 only to mostly
        // vertical ones; ties and any other orientation move nothing. A positive velocity passes 1
        // and a negative or zero velocity passes 2, so velocityX -800 with velocityY 100 in
        // orientation 1 passes 2.
        if (!focusFlingOwner.disabled) {
            int i = focusFlingOwner.orientation;
            if (i == 1) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    ((FocusOwner) focusHost.view.getFocusOwner()).moveFocus(velocityX > 0.0f ? 1 : 2, false);
                }
            } else if (i == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                ((FocusOwner) focusHost.view.getFocusOwner()).moveFocus(velocityY > 0.0f ? 1 : 2, false);
            }
        }
        // The fling is always reported as consumed, even when disabled or when no focus moved.
        return true;
    }
}
