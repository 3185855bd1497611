/*
 * Checks PurchaseManager against the static BillingClient.OWNED set. Each check builds a manager
 * over a fresh AdRepository, connects, and waits on the billing executor. Only then does it read
 * purchaseState, the repository's adFreeState and the stored "adFree" preference. Purchases are
 * added to or cleared from OWNED between checks to move from unpaid to owned and back.
 */
package unnamed;

import static org.junit.Assert.*;


import com.nocturnal.prismtv.PrismApp;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad-free purchase check against the billing stand-in: unpaid, owned only when set here, revoked when gone. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    private final PrismApp app = (PrismApp) RuntimeEnvironment.getApplication();
    /**
     * Shared by every check in a test, so the "adFree" value one check writes is what the next
     * AdRepository starts from.
     */
    private final PrismPreferences prefs = app.getContainer().prefs();

    private PurchaseManager check(AdRepository ads) throws Exception {
        PurchaseManager manager = new PurchaseManager(app, ads);
        manager.connect();
        // An empty task is submitted and awaited, so the state is read only after the executor has
        // reached it.
        manager.billingClient.getExecutor().submit(() -> null).get();
        return manager;
    }

    @After
    public void clearPurchases() {
        // OWNED is static and outlives a test, so it is emptied after each one.
        BillingClient.OWNED.clear();
    }

    @Test
    public void unpaidByDefault() throws Exception {
        AdRepository ads = new AdRepository(prefs);
        PurchaseManager manager = check(ads);
        assertNotSame(PurchasedState.INSTANCE, manager.purchaseState.getValue());
        assertEquals(false, ads.adFreeState.getValue());
        assertSame(Ad.HOUSE_AD, AdRepositoryTest.select(ads, AdSlot.HOME_BANNER, false, Set.of()));
    }

    @Test
    public void ownedWhenTestSetsItThenRevoked() throws Exception {
        PurchaseRecord purchase = new PurchaseRecord("{\"productId\":\"remove_ads_lifetime\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"t1\",\"acknowledged\":false}");
        BillingClient.OWNED.add(new PurchaseRecord("{\"productId\":\"other\",\"purchaseToken\":\"t0\"}"));
        // Neither counts: the first is another product, and the second has the right id but
        // purchaseState 4.
        BillingClient.OWNED.add(new PurchaseRecord("{\"productIds\":[\"remove_ads_lifetime\"],\"purchaseState\":4}"));
        assertNotSame(PurchasedState.INSTANCE, check(new AdRepository(prefs)).purchaseState.getValue());

        BillingClient.OWNED.add(purchase);
        AdRepository ads = new AdRepository(prefs);
        PurchaseManager manager = check(ads);
        assertSame(PurchasedState.INSTANCE, manager.purchaseState.getValue());
        assertEquals(true, ads.adFreeState.getValue());
        assertTrue(prefs.prefs.getBoolean("adFree", false));
        // The owned purchase is acknowledged during the check.
        assertTrue(purchase.json.getBoolean("acknowledged"));
        assertNull(AdRepositoryTest.select(ads, AdSlot.HOME_BANNER, false, Set.of()));

        BillingClient.OWNED.clear();
        AdRepository later = new AdRepository(prefs);
        check(later);
        // This repository starts after "adFree" was stored as true. With OWNED empty, the check
        // turns both values back to false; getBoolean with default true returning false shows
        // false is stored.
        assertEquals(false, later.adFreeState.getValue());
        assertFalse(prefs.prefs.getBoolean("adFree", true));
    }
}
