/*
 * Starts the main activity on a fresh install and checks what start-up builds: a view model that
 * finishes loading and is returned again on a second call, one seeded profile named Main with id 1
 * as the active one, an app container whose context is the application, and a database file named
 * prism.db on disk.
 */
package unnamed;

import com.nocturnal.prismtv.MainActivity;
import com.nocturnal.prismtv.PrismApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startBuildsContainerAndLoadsTheSeededProfile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrismApp app = (PrismApp) activity.getApplication();
        MainViewModel viewModel = activity.getViewModel();
        // Polls at most 500 times at 10 ms each, about five seconds of clock, and stops as soon as
        // loading ends.
        for (int step = 0; step < 500 && !viewModel.isLoaded(); step++) {
            AppLauncher.runFor(10);
        }
        assertTrue(viewModel.isLoaded());
        assertEquals(viewModel, activity.getViewModel());
        assertEquals(1, viewModel.getProfiles().size());
        assertEquals("Main", viewModel.getProfiles().get(0).name);
        assertEquals(1L, viewModel.findActiveProfile().id);
        assertTrue(app.getContainer().context == app);
        assertTrue(app.getDatabasePath("prism.db").exists());
    }
}
