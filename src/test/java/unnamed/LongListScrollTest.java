/*
 * A list longer than the screen scrolls as the D-pad moves down it: the group picker over twenty
 * groups keeps the focused group inside the window.
 */
package unnamed;

import android.view.KeyEvent;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LongListScrollTest {

    /**
     * Returns the first focused text, or null when nothing has focus, in which case the caller's
     * read of text throws.
     */
    private static ComposeRootView.ScreenText focused(ComposeRootView view) {
        return view.screenTexts().stream().filter(text -> text.focused).findFirst().orElse(null);
    }

    @Test
    public void movingDownALongListKeepsTheFocusedItemOnScreen() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        assertTrue(view.clickText("Look Around First"));
        AppLauncher.runFor(200);
        PageDatabase database = DataTesting.filledDatabase();
        // Twenty groups are added to profile 1 with created_at 1 to 20; the picker lists them from
        // Group 1 down, as the checks expect.
        for (int i = 1; i <= 20; i++) {
            database.openDatabase().execSQL("INSERT INTO mygroup(profile_id,name,created_at) VALUES(1,?,?)", new Object[]{"Group " + i, i});
        }
        MediaItem channel = new MediaItem(100, ItemType.LIVE, 1, "Sport One", null, "http://s/1", null, false);
        activity.getViewModel().pendingDialogs.add(new GroupInfo(channel, false, null, null));
        AppLauncher.runFor(100);
        assertTrue(view.clickText("Add to Group\u2026"));
        AppLauncher.runFor(300);
        // No group holds items yet, so each row reads its name, a middle dot and 0 items; focus
        // starts on the first row.
        assertEquals("Group 1 \u00b7 0 items", focused(view).text);
        for (int i = 2; i <= 20; i++) {
            // Each D-pad press moves focus one row down, and the 30 ms run lets the list scroll
            // before the focused row's bounds are read.
            view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            AppLauncher.runFor(30);
            ComposeRootView.ScreenText now = focused(view);
            assertEquals("Group " + i + " \u00b7 0 items", now.text);
            // The focused row must lie fully between the top and bottom of the view and have some
            // height, so it is drawn on screen, not focused out of sight.
            assertTrue(now.text + " at " + now.bounds, now.bounds.top >= 0 && now.bounds.bottom <= view.getHeight() && now.bounds.height() > 0);
        }
        // After focus reaches Group 20 the first row has scrolled away; the trailing space keeps
        // Group 10 to Group 19 from matching.
        assertTrue(view.screenTexts().stream().noneMatch(text -> text.text.startsWith("Group 1 ")));
    }
}
