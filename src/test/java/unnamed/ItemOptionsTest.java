/*
 * Opens a film's options over the started app and works them through the renderer: adds it to
 * favourites, renames it, locks it behind a PIN chosen and entered twice as no PIN is set yet, and sees the PIN
 * asked when the locked film is opened, a
 * wrong PIN refused and the right one play it.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ItemOptionsTest {

    /**
     * Collects the text of every entry screenTexts reports, in its order, so the checks can look
     * for labels by plain string containment.
     */
    private static List<String> texts(ComposeRootView view) {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    /**
     * Presses each label in order and fails with that label as the message when clickText finds
     * nothing; the 100 ms run after each press lets the screen settle, so a PIN given as four
     * separate labels registers digit by digit.
     */
    private static void click(ComposeRootView view, String... texts) throws InterruptedException {
        for (String text : texts) {
            assertTrue(text, view.clickText(text));
            AppLauncher.runFor(100);
        }
    }

    @Test
    public void favouriteAndLockThroughTheOptionsThenThePinGuardsTheFilm() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        // Leaving onboarding first puts the app on its main screens, where the options dialogs
        // below are drawn.
        click(view, "Look Around First");
        PageDatabase database = DataTesting.filledDatabase();
        MainViewModel viewModel = activity.getViewModel();

        // The lock is later read back from item 200, so favourite and lock writes made for this
        // hand-built copy land on that row of the filled database.
        MediaItem film = new MediaItem(200, ItemType.MOVIE, 1, "Sporting Life", null, "http://m/1", null, false);
        // Adding a GroupInfo to pendingDialogs is what opens the item's options; the 100 ms run
        // lets the renderer draw them before the labels are checked.
        viewModel.pendingDialogs.add(new GroupInfo(film, false, null, null));
        AppLauncher.runFor(100);
        assertTrue(texts(view).containsAll(List.of("Sporting Life", "Open", "Add to Favorites", "Rename", "Lock with PIN", "Hide", "Cancel")));

        click(view, "Add to Favorites");
        AppLauncher.runFor(200);
        // DataTesting.text joins columns with '|' and ends each row with ';', so one favourite row
        // of url and name reads back as shown.
        assertEquals("http://m/1|Sporting Life;", DataTesting.text(database, "SELECT url,name FROM favorite WHERE profile_id=1"));
        // The open dialog now offers the opposite action, so it reflects the new favourite state
        // without being reopened.
        assertTrue(texts(view).contains("Remove from Favorites"));

        click(view, "Rename");
        assertTrue(view.typeText("Sporting Life (1981)"));
        click(view, "Save");
        AppLauncher.runFor(200);
        // The new name is written to the favourite row itself; the query has no profile filter, so
        // it also shows that only one favourite exists.
        assertEquals("Sporting Life (1981);", DataTesting.text(database, "SELECT name FROM favorite"));

        viewModel.pendingDialogs.add(new GroupInfo(film, false, null, null));
        AppLauncher.runFor(100);
        click(view, "Lock with PIN");
        assertTrue(texts(view).contains("Choose a 4-digit PIN"));
        // No PIN exists yet, so Lock with PIN first has one chosen: four digit presses, then the
        // same four again to confirm.
        click(view, "1", "2", "3", "4");
        assertTrue(texts(view).contains("Enter it again"));
        click(view, "1", "2", "3", "4");
        AppLauncher.runFor(200);
        // Confirming both stores the PIN in preferences, sets the item's locked column to 1 and
        // closes the dialog.
        assertTrue(viewModel.app.prefs().hasPin());
        assertEquals("1;", DataTesting.text(database, "SELECT locked FROM item WHERE id=200"));
        assertNull(viewModel.getLastDialog());

        // Opened again once the PIN is no longer verified, as in a new session.
        viewModel.getPinVerified().setValue(false);
        // The item is read back from the database so it carries locked=1; the hand-built film
        // still says false and would not ask for the PIN.
        MediaItem locked = (MediaItem) database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE id=?", 200).get(0);
        viewModel.pendingDialogs.add(new GroupInfo(locked, false, null, null));
        AppLauncher.runFor(100);
        // A locked item offers Unlock in place of Lock with PIN.
        assertTrue(texts(view).contains("Unlock"));
        click(view, "Open");
        assertTrue(texts(view).contains("Enter the PIN to watch this"));
        click(view, "9", "9", "9", "9");
        // 9999 is refused with the count of tries left, and nothing is queued for playback.
        assertTrue(texts(view).contains("Wrong PIN. 4 tries left"));
        assertNull(viewModel.getPendingPlayback().getValue());
        click(view, "1", "2", "3", "4");
        AppLauncher.runFor(200);
        // The right PIN queues playback of item 200, and no PIN Dialog is left on top.
        assertEquals(200L, viewModel.getPendingPlayback().getValue().item.id);
        assertFalse(viewModel.getLastDialog() instanceof Dialog);
    }
}
