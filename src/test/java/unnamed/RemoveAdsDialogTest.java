/*
 * The settings' buy action opens the remove-ads dialog over the started app; the billing stand-in
 * owns nothing and has no store, so the dialog shows the store's error, offers Restore and not the
 * thank-you, and the ads stay; once the store offers the product, the dialog offers it at its price.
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
public class RemoveAdsDialogTest {

    @Test
    public void buyOpensTheDialogWhichShowsNothingOwned() throws Exception {
        System.setProperty("prism.sportsFeedUrl", "http://127.0.0.1:1/sports/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.runFor(100);
        ComposeRootView view = activity.getRootView();
        assertTrue(view.clickText("Look Around First"));
        AppLauncher.runFor(100);
        MainViewModel viewModel = activity.getViewModel();

        new d62(viewModel, (byte) 23).b();
        AppLauncher.runFor(300);
        List<String> texts = new ArrayList<>();
        view.screenTexts().forEach(text -> texts.add(text.text));
        assertTrue(texts.toString(), texts.containsAll(List.of("Remove Ads for life", "Billing service unavailable on device.", "Close", "Restore")));
        assertFalse(texts.contains("Thank you. Prism is ad-free on this account."));
        assertFalse((Boolean) viewModel.app.adRepository().adFree.getValue());

        assertTrue(view.clickText("Close"));
        AppLauncher.runFor(100);
        assertEquals(null, viewModel.getLastDialog());

        BillingClient.PRODUCTS.add(new ProductInfo(new org.json.JSONObject("{\"productId\":\"remove_ads_lifetime\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"€4.99\"}}")));
        new d62(viewModel, (byte) 23).b();
        AppLauncher.runFor(300);
        BillingClient.PRODUCTS.clear();
        assertTrue(view.clickText("Buy for €4.99"));
    }
}
