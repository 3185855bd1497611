/*
 * "Who's watching?" over the started app: adds a profile and a kids profile through the name
 * prompt, switches between them and sees favourites kept per profile, sees the kids profile
 * offered no new profiles, and the new-profile buttons gone once there are five.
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ProfilesTest {
    /**
     * Set inside the test once the activity is up; every helper below reads them, so the helpers
     * must only run after that.
     */
    private ComposeRootView view;
    private MainViewModel viewModel;

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Gathers the plain string of every text on screen, used both for asserts and for failure
        // messages.
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    private void click(String text) throws InterruptedException {
        // The failure message lists what is on screen, so a missing label shows what was there
        // instead.
        assertTrue(text + " in " + texts(), view.clickText(text));
        AppLauncher.runFor(200);
    }

    private void openPicker() throws InterruptedException {
        // Puts the picker on the dialog queue directly instead of reaching it through a screen
        // button.
        viewModel.pendingDialogs.add(ProfilePicker.INSTANCE);
        AppLauncher.runFor(100);
    }

    private void create(String button, String name) throws InterruptedException {
        // Opens the name prompt with the given button, types the name and saves it.
        click(button);
        assertTrue(view.typeText(name));
        AppLauncher.runFor(50);
        click("Save");
    }

    @Test
    public void profilesAreAddedSwitchedAndCappedAtFive() throws Exception {
        // Points the sports feed at port 1 on the loopback address, where nothing listens here, so
        // that fetch fails locally.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        view = activity.getRootView();
        // Passes the first-run screen; the view model is read only after it.
        click("Look Around First");
        viewModel = activity.getViewModel();
        MediaItem film = new MediaItem(200, ItemType.MOVIE, 1, "Sporting Life", null, "http://m/1", null, false);

        openPicker();
        // "Main  ✓" marks the active profile, and both new-profile buttons are offered.
        assertTrue(texts().containsAll(List.of("Who's watching?", "Each profile keeps its own favorites and history. Kids shows family groups only.", "M",
                "Main  \u2713", "New Profile", "New Kids Profile", "Close")));
        create("New Profile", "Anna");
        create("New Kids Profile", "Kid");
        assertTrue(texts().containsAll(List.of("Anna", "Kid \u00b7 Kids")));

        // Choosing a profile closes the picker and makes that profile active.
        click("Kid \u00b7 Kids");
        assertEquals(null, viewModel.getLastDialog());
        assertTrue(viewModel.findActiveProfile().kids);
        new ItemAction(viewModel, film, (byte) 1).invoke();
        AppLauncher.runFor(200);
        // The film is pinned while the kids profile is active.
        assertTrue(viewModel.isPinned(film));
        openPicker();
        // A kids profile is not offered a new profile.
        assertFalse(texts().contains("New Profile"));

        click("Main");
        // Back on Main the film is not pinned, so favourites are kept per profile.
        assertFalse(viewModel.isPinned(film));
        openPicker();
        create("New Profile", "Three");
        create("New Profile", "Four");
        // Main, Anna, Kid, Three and Four make five, and at five neither new-profile button shows.
        assertEquals(5, viewModel.getProfiles().size());
        assertFalse(texts().contains("New Profile"));
        assertFalse(texts().contains("New Kids Profile"));
    }
}
