/*
 * Checks the sports alert settings' defaults and that values written afterwards into the app
 * preferences under the alert. keys read back through the same settings object.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sports alert settings as the scores read them (TypedHolder kind 1), written as the settings rows write them. */
@RunWith(RobolectricTestRunner.class)
public class AlertSettingsTest {
    @Test
    public void alertSettingsReadWhatTheSettingsWrote() {
        AppContainer app = DataTesting.container();
        TypedHolder settings = app.scores().alertSettings;
        assertFalse(settings.isKickoffAlertEnabled());
        assertTrue(settings.isF1AlertEnabled() && settings.isF1LeadAlertEnabled() && settings.isCardsAlertEnabled() && settings.isSpoilerAlertEnabled());
        assertFalse(settings.isPillAlertEnabled());
        assertEquals(23, settings.getQuietFrom());

        PrismPreferences preferences = app.prefs();
        // The settings object was fetched before these writes, yet it shows them without being
        // fetched again.
        preferences.putBoolean("alert.kickoff", true);
        preferences.putBoolean("alert.cards", false);
        preferences.putBoolean("alert.pill", true);
        // Quiet hours from 22 to 7 run across midnight; both ends read back exactly as written.
        preferences.putInt("alert.quietFrom", 22);
        preferences.putInt("alert.quietTo", 7);
        assertTrue(settings.isKickoffAlertEnabled());
        assertFalse(settings.isCardsAlertEnabled());
        assertTrue(settings.isPillAlertEnabled());
        assertEquals(22, settings.getQuietFrom());
        assertEquals(7, settings.getQuietTo());
    }
}
