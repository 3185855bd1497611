/*
 * What the phone's "play on TV" does on the started app (PlayOnTvCoroutine): a film plays and the
 * phone is told so, the same film again is already playing, and a locked film asks for the PIN on
 * the TV.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlayOnTvTest {

    /**
     * Runs PlayOnTvCoroutine to completion on the test thread and returns its pair of status word
     * and message; the 300 ms run afterwards lets the app act on what it queued.
     */
    private static Pair2 play(MainViewModel viewModel, MediaItem item) throws Exception {
        Pair2 answer = (Pair2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PlayOnTvCoroutine(viewModel.app, item, viewModel, null, 0, null).i(scope, continuation));
        AppLauncher.runFor(300);
        return answer;
    }

    @Test
    public void playsAFilmOnceAndAsksThePinForALockedOne() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        assertTrue(activity.getRootView().clickText("Look Around First"));
        AppLauncher.runFor(100);
        PageDatabase database = DataTesting.filledDatabase();
        MainViewModel viewModel = activity.getViewModel();
        // Item 200 is read from the filled database, so its fields match the stored row.
        MediaItem film = (MediaItem) database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE id=?", 200).get(0);

        Pair2 answer = play(viewModel, film);
        // The answer's first and second are joined with '|' for one comparison.
        assertEquals("playing|Playing on your TV", answer.first + "|" + answer.second);
        // The view model's next queued request is a Trigger for item 200.
        assertEquals(200L, ((Trigger) viewModel.peek()).item.id);
        // A second request for the same film answers already.
        answer = play(viewModel, film);
        assertEquals("already", answer.first);

        // With a PIN set and item 101 marked locked in the database, the item is read again so its
        // locked flag is loaded.
        viewModel.app.prefs().setPin("1234");
        database.openDatabase().execSQL("UPDATE item SET locked=1 WHERE id=101");
        MediaItem locked = (MediaItem) database.query("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE id=?", 101).get(0);
        answer = play(viewModel, locked);
        assertEquals("pin|It's locked: enter your PIN on the TV", answer.first + "|" + answer.second);
        // The phone's request leaves a Dialog on the TV carrying the PIN message.
        assertEquals("Enter the PIN to watch this", ((Dialog) viewModel.peek()).message);
    }
}
