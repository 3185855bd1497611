/*
 * A fling on the screen moves focus through FocusFlingListener: a downward fling focuses the next
 * target, an upward one the previous, as the D-pad would.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class FocusFlingTest {

    /**
     * Text of the first focused item on screen, or null when nothing is focused.
     */
    private static String focused(ComposeRootView view) {
        return view.screenTexts().stream().filter(text -> text.focused).map(text -> text.text).findFirst().orElse(null);
    }

    /** Drags a finger quickly along the left edge, from fromY to toY. */
    private static void fling(ComposeRootView view, float fromY, float toY) throws InterruptedException {
        // Every event shares the same down time, with event times 10 ms apart.
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 4; step++) {
            // Five events: down at step 0, three moves, and up at step 4.
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x stays at 2 and y moves in quarters; from 20 to 600 that gives 20, 165, 310, 455,
            // 600.
            MotionEvent event = MotionEvent.obtain(start, start + step * 10L, action, 2f, fromY + (toY - fromY) * step / 4f, 0);
            view.dispatchTouchEvent(event);
            // Recycling after dispatch returns the event to the pool that obtain draws from.
            event.recycle();
        }
        // Lets the app run for 50 ms so the focus change settles before it is read.
        AppLauncher.runFor(50);
    }

    @Test
    public void flingsMoveFocusToTheNextAndPreviousTarget() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After startup, focus starts on Add Playlist.
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        assertEquals("Add Playlist", focused(view));
        // A downward fling moves focus forward.
        fling(view, 20f, 600f);
        assertEquals("Look Around First", focused(view));
        fling(view, 600f, 20f);
        assertEquals("Add Playlist", focused(view));
    }
}
