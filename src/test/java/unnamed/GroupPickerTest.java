/*
 * A channel's options over the started app: Add to Group… opens the group picker, New Group… asks
 * for a name and puts the channel in the new group, the picker then offers that group, and the
 * options opened from the group remove the channel from it.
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
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs the test with native graphics and a 960 by 540 dp landscape television
 * configuration, so the Compose screen lays out as it would on a TV.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class GroupPickerTest {
    /**
     * Set inside the test once the activity is built; texts() and click() both read it, so neither
     * can run before that.
     */
    private ComposeRootView view;

    /**
     * Collects the text of each element that screenTexts() reports, in its order, so assertions
     * can test membership and failure messages can show the whole screen.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    /**
     * Fails with the current screen texts when clickText reports false, and then runs the app for
     * 200 ms so the click's effects are on screen before the next step.
     */
    private void click(String text) throws InterruptedException {
        assertTrue(text + " in " + texts(), view.clickText(text));
        AppLauncher.runFor(200);
    }

    @Test
    public void aChannelGoesIntoANewGroupAndOutAgain() throws Exception {
        // Sends the app's sports fetch to port 1 on the loopback address instead of the network.
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        view = activity.getRootView();
        // Leaves onboarding through Look Around First so the main screen is up before any dialog
        // is queued.
        click("Look Around First");
        PageDatabase database = DataTesting.filledDatabase();
        MainViewModel viewModel = activity.getViewModel();
        MediaItem channel = new MediaItem(100, ItemType.LIVE, 1, "Sport One", null, "http://s/1", null, false);

        // A GroupInfo with no group id or name opens the channel's options from outside any group,
        // which offer Add to Group….
        viewModel.pendingDialogs.add(new GroupInfo(channel, false, null, null));
        AppLauncher.runFor(100);
        click("Add to Group\u2026");
        assertTrue(texts().containsAll(List.of("Add Sport One to", "New Group\u2026", "Cancel")));
        click("New Group\u2026");
        assertTrue(view.typeText("Kids"));
        AppLauncher.runFor(50);
        click("Save");
        AppLauncher.runFor(200);
        // text() ends each row with ";", so removing it leaves the bare id of the Kids group, for
        // example "3;" becomes "3".
        String groupId = DataTesting.text(database, "SELECT id FROM mygroup WHERE name='Kids'").replace(";", "");
        assertEquals("http://s/1;", DataTesting.text(database, "SELECT url FROM mygroup_item WHERE group_id=" + groupId));

        // A FileState for the same channel opens the group picker, which is expected to list Kids
        // with one item now.
        viewModel.pendingDialogs.add(new FileState(channel));
        AppLauncher.runFor(100);
        assertTrue(texts().contains("Kids \u00b7 1 items"));
        click("Cancel");

        // With the Kids id and name, the options are opened from inside that group, so they offer
        // removal instead of adding.
        viewModel.pendingDialogs.add(new GroupInfo(channel, false, Long.parseLong(groupId), "Kids"));
        AppLauncher.runFor(100);
        click("Remove from Kids");
        AppLauncher.runFor(200);
        // An empty result means no row is left in mygroup_item at all.
        assertEquals("", DataTesting.text(database, "SELECT url FROM mygroup_item"));
    }
}
