/*
 * AdsLoader publishes the home rows as one ActiveUser: part-watched films and episodes, the recent
 * live history, the first live page, the newest films, and a banner ad for a user who is not ad-free.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static unnamed.DataTesting.await;

/**
 * Runs under Robolectric, so the Compose state and the SQLite database work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDataTest {
    /**
     * Casts the published list to MediaItem entries and joins their names, each one followed by
     * ";".
     */
    private static String names(Object items) {
        StringBuilder names = new StringBuilder();
        for (Object item : (List) items) {
            names.append(((MediaItem) item).name).append(';');
        }
        return names.toString();
    }

    @Test
    public void loadPublishesTheHomeRows() throws Exception {
        PageDatabase database = DataTesting.filledDatabase();
        // Two films in group 12 with added values 5 and 9. The movies row expects New Film (9)
        // first, then Old Film (5), then Sporting Life.
        database.openDatabase().execSQL("INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name,url,added) VALUES"
                + "(201,1,1,12,1,1,'Old Film','http://m/2',5),(202,1,1,12,2,2,'New Film','http://m/3',9)");
        // Old Film is half watched (500 of 1000), New Film is finished (1000 of 1000), and Pilot
        // has kind 3 at 10 of 60. Only Pilot and Old Film are expected as featured, most recently
        // updated first (40, then 20).
        database.openDatabase().execSQL("INSERT INTO history(profile_id,url,kind,playlist_id,name,position_ms,duration_ms,updated_at) VALUES"
                + "(1,'http://s/1',0,1,'Sport One',0,0,10),(1,'http://m/2',1,1,'Old Film',500,1000,20),"
                + "(1,'http://m/3',1,1,'New Film',1000,1000,30),(1,'http://e/1',3,1,'Pilot',10,60,40)");
        MainViewModel viewModel = new MainViewModel(DataTesting.container(), CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        AdsLoader loader = new AdsLoader(viewModel, false, database, SnapshotStateKt.mutableStateOf(List.of(), SnapshotStateKt.structuralEqualityPolicy()));
        // await runs the suspending load with a continuation and returns once it completes.
        await(c -> AdsLoaderKt.load(loader, c));

        ActiveUser home = viewModel.getActiveUser();
        assertEquals("Pilot;Old Film;", names(home.featured));
        assertEquals("Sport One;", names(home.recent));
        // The first live page holds the filled database's three live channels in this order.
        assertEquals("Sport One;Sport Two;Night TV;", names(home.livePage));
        assertEquals("New Film;Old Film;Sporting Life;", names(home.movies));
        assertEquals("", names(home.series));
        assertNotNull(home.homeBanner);
    }
}
