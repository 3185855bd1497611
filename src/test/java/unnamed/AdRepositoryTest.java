/*
 * Checks how AdRepository.selectAds picks an ad for a slot: the house ad as a fallback, and cached
 * network ads filtered by end time, follower rules, the family-safe flag, hidden advertisers and
 * ad-free. Preferences are committed straight into shared preferences, so each later step sees the
 * earlier settings.
 */
package unnamed;

import com.nocturnal.prismtv.PrismApp;

import static org.junit.Assert.*;


import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad selection: slot, end time, ad-free, hidden advertisers, family-safe and follower-only rules. */
@RunWith(RobolectricTestRunner.class)
public class AdRepositoryTest {
    private final PrismPreferences prefs = ((PrismApp) RuntimeEnvironment.getApplication()).getContainer().prefs();

    /**
     * selectAds suspends, so runBlocking drives it to the end on the test thread; null means no ad
     * for that slot.
     */
    static Ad select(AdRepository repository, AdSlot slot, boolean familySafeOnly, Set<String> followed) throws Exception {
        return (Ad) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.selectAds(slot, familySafeOnly, followed, continuation));
    }

    /**
     * Every test ad fits the HOME_BANNER slot only and takes its id from the advertiser, so acme
     * gives acme-1.
     */
    private static Ad ad(String advertiser, boolean forFollowers, boolean familySafe, long endsAt) {
        return new Ad(advertiser + "-1", advertiser, "Brand", "B", 0L, "Head", "Sub", "Go", null, "Why",
                forFollowers, familySafe, Set.of(AdSlot.HOME_BANNER), null, endsAt);
    }

    /** Ads from an ad network are not rebuilt; a test puts them in the cache directly. */
    private static void cache(AdRepository repository, Ad... ads) throws Exception {
        // cachedAds is private; reflection replaces the whole list, so a second call drops the ads
        // of the first.
        Field field = AdRepository.class.getDeclaredField("cachedAds");
        field.setAccessible(true);
        field.set(repository, List.of(ads));
    }

    @Test
    public void houseAdRules() throws Exception {
        AdRepository repository = new AdRepository(prefs);
        assertSame(Ad.HOUSE_AD, select(repository, AdSlot.HOME_BANNER, false, Set.of()));
        assertSame(Ad.HOUSE_AD, select(repository, AdSlot.SPONSORED_CARD, false, Set.of()));
        // Neither the pause screen nor a family-safe-only request gets the house ad.
        assertNull(select(repository, AdSlot.PAUSE_SCREEN, false, Set.of()));
        assertNull(select(repository, AdSlot.HOME_BANNER, true, Set.of()));

        prefs.prefs.edit().putStringSet("hiddenAdvertisers", Set.of("prism")).commit();
        assertNull(select(repository, AdSlot.HOME_BANNER, false, Set.of()));

        // With adFree set, a new repository returns nothing even for the home banner.
        prefs.prefs.edit().putBoolean("adFree", true).commit();
        assertNull(select(new AdRepository(prefs), AdSlot.HOME_BANNER, false, Set.of()));
    }

    @Test
    public void networkAdRules() throws Exception {
        AdRepository repository = new AdRepository(prefs);
        Ad followerOnly = ad("acme", true, false, Long.MAX_VALUE);
        // The second ad ended at 1 ms after 1970; it is family-safe, yet a family-safe request
        // below still gets null.
        cache(repository, followerOnly, ad("old", false, true, 1L));
        // Without personalisedAds the follower-only ad is passed over even with a followed set.
        assertSame(Ad.HOUSE_AD, select(repository, AdSlot.HOME_BANNER, false, Set.of("7")));

        prefs.prefs.edit().putBoolean("personalisedAds", true).commit();
        // With personalisedAds on, an empty followed set still gives the house ad, and the set
        // holding 7 lets the follower-only ad through.
        assertSame(Ad.HOUSE_AD, select(repository, AdSlot.HOME_BANNER, false, Set.of()));
        assertSame(followerOnly, select(repository, AdSlot.HOME_BANNER, false, Set.of("7")));
        assertNull(select(repository, AdSlot.HOME_BANNER, true, Set.of("7")));

        Ad familySafe = ad("kind", false, true, Long.MAX_VALUE);
        cache(repository, familySafe);
        assertSame(familySafe, select(repository, AdSlot.HOME_BANNER, true, Set.of()));
        prefs.prefs.edit().putStringSet("hiddenAdvertisers", Set.of("kind")).commit();
        assertNull(select(repository, AdSlot.HOME_BANNER, true, Set.of()));
    }
}
