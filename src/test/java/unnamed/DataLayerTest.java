/*
 * Tests PageDatabase queries and the sync helpers against the rows that DataTesting.filledDatabase
 * inserts. The areas covered are group paging, profiles, recent history, favourites per profile,
 * group overrides, search, and saving a guide link. names flattens a list of MediaItem into
 * "name;" text, adding * for locked items; DataTesting.text does the same for raw SQL rows, so
 * each check compares a single string. Suspend calls run through await.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DataTesting.await;
import static unnamed.DataTesting.text;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * JUnit makes a new instance for each test, so this runs once per test.
     */
    private final PageDatabase database = DataTesting.filledDatabase();

    private static String names(Object items) {
        StringBuilder names = new StringBuilder();
        // Raw list from a suspend result; each element is cast to MediaItem.
        for (Object item : (List) items) {
            names.append(((MediaItem) item).name).append(((MediaItem) item).locked ? "*" : "").append(';');
        }
        return names.toString();
    }

    @Test
    public void pagesAndLookups() throws Exception {
        // Offset 0 with limit 10 over group 10 returns both sports channels, and offset 1 skips
        // Sport One.
        assertEquals("Sport One;Sport Two;", names(await(c -> database.fetchPage(new GroupSource(10), 0, 10, c))));
        assertEquals("Sport Two;", names(await(c -> database.fetchPage(new GroupSource(10), 1, 10, c))));
        database.openDatabase().execSQL("INSERT INTO profile(id,name,kids,color) VALUES(2,'Kids',1,5)");
        // Profile 1 has live history at times 10 and 20 and a film at 40; profile 2 has Night TV
        // at 30.
        database.openDatabase().execSQL("INSERT INTO history(profile_id,url,kind,playlist_id,name,updated_at) VALUES"
                + "(1,'http://s/1',0,1,'Sport One',10),(1,'http://s/2',0,1,'Sport Two',20),(2,'http://s/3',0,1,'Night TV',30),(1,'http://m/1',1,1,'Sporting Life',40)");
        List<Profile> profiles = (List<Profile>) await(database::findAllProfiles);
        assertEquals(2, profiles.size());
        // The second profile, inserted with kids=1, reports true from getCategory.
        assertTrue(profiles.get(1).getCategory());
        // Only profile 1's live rows come back, newest first: Sport Two at 20, then Sport One at
        // 10. Profile 2's row and the film at 40 are left out.
        assertEquals("Sport Two;Sport One;", names(await(database::fetchRecent)));
        Playlist playlist = ((List<Playlist>) await(database::loadAll)).get(0);
        assertEquals(PlaylistKind.M3U, playlist.kind);
        assertEquals("Agent/1", playlist.userAgent);
    }

    @Test
    public void favouritesArePerProfile() throws Exception {
        MediaItem channel = new MediaItem(100, ItemType.LIVE, 1, "Sport One", null, "http://s/1", null, false);
        MediaItem noUrl = new MediaItem(42, ItemType.LIVE, 1, "Local", null, null, null, false);
        // Saved so the count of changes can be checked: each of the five DatabaseTask calls below
        // raises it by one.
        int version = database.getVersion().getValue();
        new DatabaseTask(channel, true, database).invoke();
        assertEquals("Sport One;", names(await(c -> database.fetchPage(new FavoriteSource(ItemType.LIVE), 0, 10, c))));
        // With revision 2, favourite reads and writes use profile 2, as the profile_id values
        // below show; profile 1's favourite is not listed.
        database.revision = 2;
        assertEquals("", names(await(c -> database.fetchPage(new FavoriteSource(ItemType.LIVE), 0, 10, c))));
        new DatabaseTask(noUrl, true, database).invoke();
        new DatabaseTask(channel, true, database).invoke();
        // Adding and then removing the channel under profile 2 leaves only the item without a URL.
        new DatabaseTask(channel, false, database).invoke();
        // The item with no URL is stored under t42, built from its id 42.
        assertEquals("1|http://s/1;2|t42;", text(database, "SELECT profile_id,url FROM favorite ORDER BY profile_id"));
        database.revision = 1;
        // Back on profile 1, the removal deletes only that profile's row.
        new DatabaseTask(channel, false, database).invoke();
        assertEquals("2|t42;", text(database, "SELECT profile_id,url FROM favorite"));
        assertEquals(version + 5, (int) database.getVersion().getValue());
    }

    @Test
    public void groupOverridesAreSavedAndApplied() throws Exception {
        GroupItem sports = new GroupItem(10, "Sports", 2, null, ItemType.LIVE, true);
        // Locking group 10 marks both of its channels locked, shown by the *.
        await(c -> DatabaseSyncKt.setGroupLocked(database, sports, true, c));
        assertEquals("Sport One*;Sport Two*;", names(await(c -> database.fetchPage(new GroupSource(10), 0, 10, c))));
        await(c -> DatabaseSyncKt.renameGroup(database, sports, "Football", c));
        assertEquals("Football|0|1;", text(database, "SELECT name,hidden,locked FROM grp WHERE id=10"));
        // The renamed group is found by its new name, and its overrides stay under the first one.
        GroupItem football = new GroupItem(10, "Football", 2, null, ItemType.LIVE, true);
        await(c -> DatabaseSyncKt.setGroupHidden(database, football, true, c));
        // One override row keeps the group's first name, the new name, and both flags set.
        assertEquals("0|g:Sports|Football|1|1;", text(database, "SELECT * FROM custom"));
        List hidden = (List) new StoreQuery(database, (byte) 2).invoke();
        assertEquals("Group: Football", ((TitledItem) hidden.get(0)).title);
        await(c -> DatabaseSyncKt.syncEntries(database, 1L, true, c));
        assertEquals("11|1;12|0;13|1;", text(database, "SELECT id,hidden FROM grp WHERE id>10 ORDER BY id"));
    }

    @Test
    public void searchFindsEachKindAndShortQueriesClear() throws Exception {
        MainViewModel viewModel = new MainViewModel(DataTesting.container(), CoroutineScopeKt.MainScope());
        // The query has spaces around it; the results record it trimmed as "sport".
        MutableState<String> query = SnapshotStateKt.mutableStateOf(" sport ", SnapshotStateKt.structuralEqualityPolicy());
        MutableState<SearchResults> results = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        await(c -> SearchResultsFetcherKt.SearchResultsFetcher(database, viewModel, query, results, c));
        assertEquals("sport", results.getValue().query);
        assertEquals("Sport One;Sport Two;", names(results.getValue().live));
        assertEquals("Sporting Life;", names(results.getValue().movies));
        assertTrue(results.getValue().series.isEmpty());
        // Trimmed to the single letter s, the query clears the results to null.
        query.setValue(" s");
        await(c -> SearchResultsFetcherKt.SearchResultsFetcher(database, viewModel, query, results, c));
        assertNull(results.getValue());
    }

    @Test
    public void guideLinkIsSavedAndPlaylistsReloaded() throws Exception {
        AppContainer container = DataTesting.container();
        Playlist playlist = ((List<Playlist>) await(database::loadAll)).get(0);
        // The link is stored trimmed, refresh_on_launch reads 1, and the playlist list held in
        // container.resultList carries the new epgUrl.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SearchRequestCoroutine(database, 1, playlist, "  http://127.0.0.1/guide.xml ", container, () -> -1, null));
        assertEquals("Home|http://127.0.0.1/guide.xml|Agent/1|1;", text(database, "SELECT name,epg_url,user_agent,refresh_on_launch FROM playlist"));
        assertEquals("http://127.0.0.1/guide.xml", ((Playlist) container.resultList.getValue().getItems().getValue().get(0)).epgUrl);
        // A blank link clears epg_url to NULL, and after this call refresh_on_launch reads 0.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SearchRequestCoroutine(database, 1, playlist, "   ", container, () -> 6, null));
        assertEquals("Home|null|Agent/1|0;", text(database, "SELECT name,epg_url,user_agent,refresh_on_launch FROM playlist"));
    }
}
