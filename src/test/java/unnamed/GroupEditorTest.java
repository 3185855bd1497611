/*
 * The groups panel and the group editor over the started app: a group made from two picked
 * channels under a name of its own, renamed to a preset, another group hidden, and the group
 * deleted; the panel and the browser's group list follow.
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class GroupEditorTest {
    /**
     * Set after the activity starts; texts and click read it.
     */
    private ComposeRootView view;

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        return texts;
    }

    private void click(String text) throws InterruptedException {
        // On failure, the message lists the screen's texts; the 300 ms run afterwards lets the
        // screen catch up.
        assertTrue(text + " in " + texts(), view.clickText(text));
        AppLauncher.runFor(300);
    }

    private static List<String> browserGroups(PageDatabase database) {
        List<String> names = new ArrayList<>();
        // Lists the live groups as the channel browser would, in order, by group name.
        for (Object group : (List<?>) new ChannelLoadTask(database, ItemType.LIVE, 4).invoke()) {
            names.add(((GroupItem) group).name);
        }
        return names;
    }

    @Test
    public void aGroupIsMadeRenamedAndAnotherHidden() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        view = activity.getRootView();
        // Leaves the start screen before the data is added.
        click("Look Around First");
        PageDatabase database = DataTesting.filledDatabase();
        MainViewModel viewModel = activity.getViewModel();

        // Queuing ListPanelArgs on pendingDialogs opens the groups panel.
        viewModel.pendingDialogs.add(new ListPanelArgs());
        AppLauncher.runFor(300);
        click("New Group");
        // The new editor offers Create Match Day before any name is chosen, with no channels
        // picked yet.
        assertTrue(texts().toString(), texts().containsAll(List.of("New Group", "Create Match Day", "0 channels picked", "Sport One", "Night TV")));
        click("Sport One");
        click("Sport Two");
        assertTrue(texts().contains("2 channels picked"));
        // Other… opens a text field for a name of its own; the typed Derby then shows on the
        // create button.
        click("Other\u2026");
        assertTrue(view.typeText("Derby"));
        AppLauncher.runFor(50);
        click("Save");
        click("Create Derby");
        // Both picked channels are stored under Derby, one row each, ordered by URL.
        assertEquals("Derby|http://s/1;Derby|http://s/2;",
                DataTesting.text(database, "SELECT g.name,i.url FROM mygroup g JOIN mygroup_item i ON i.group_id=g.id ORDER BY i.url"));
        // The panel row shows the name, two spaces, a middle dot, two spaces and the item count.
        assertTrue(texts().toString(), texts().contains("Derby  \u00b7  2 items"));

        click("Derby  \u00b7  2 items");
        assertTrue(texts().toString(), texts().containsAll(List.of("Edit Group", "2 channels picked", "Delete Group")));
        // Choosing the Family preset renames the group when saved.
        click("Family");
        click("Save");
        // The rename keeps both channels: the count subquery still gives 2.
        assertEquals("Family|2;", DataTesting.text(database, "SELECT name,(SELECT COUNT(*) FROM mygroup_item) FROM mygroup"));
        assertTrue(texts().toString(), texts().contains("Family  \u00b7  2 items"));

        // Another group hidden as the playlist's channel groups panel hides it: the browser's list follows.
        assertEquals(List.of("Sports", "XXX Night", "Adults only"), browserGroups(database));
        // Passing true hides group 11, which then drops from the browser's list.
        DataTesting.await(c -> database.syncEntryByKind(new GroupItem(11, "XXX Night", 1, null, ItemType.LIVE, false), true, c));
        assertEquals(List.of("Sports", "Adults only"), browserGroups(database));
        AppLauncher.runFor(300);
        // The panel still lists the own group after the other group is hidden.
        assertTrue(texts().toString(), texts().contains("Family  \u00b7  2 items"));

        click("Family  \u00b7  2 items");
        click("Delete Group");
        AppLauncher.runFor(300);
        // Deleting removes both the group and its channel rows.
        assertEquals("", DataTesting.text(database, "SELECT name FROM mygroup UNION ALL SELECT url FROM mygroup_item"));
        // The panel falls back to showing New Group, with no Family row left.
        assertTrue(texts().toString(), texts().contains("New Group") && !texts().contains("Family  \u00b7  2 items"));
    }
}
