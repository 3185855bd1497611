/*
 * The click action of the sports-alert settings rows (AlertSettingsRow): each kind flips the
 * setting its row shows, under the keys TypedHolder reads them by (kind 2 steps the quiet hours
 * through FlowMapper kind 4), and counts the change in the settings holder so the list reads the
 * rows again.
 */
package unnamed;

import kotlin.Unit;

public final class AlertSettingsAction implements NoArgumentCallback {
    public final byte kind;
    public final TypedHolder match;
    public final MutableIntHolder settings;

    public AlertSettingsAction(TypedHolder match, MutableIntHolder settings, byte kind) {
        this.kind = kind;
        this.match = match;
        this.settings = settings;
    }

    @Override
    public final Object b() {
        PrismPreferences prefs = (PrismPreferences) match.primary;
        switch (kind) {
            case 0:
                prefs.putBoolean("alert.cards", !match.isCardsAlertEnabled());
                break;
            case 1:
                prefs.putBoolean("alert.spoiler", !match.isSpoilerAlertEnabled());
                break;
            case 2:
                // The next quiet-hours window (FlowMapper kind 4).
                new FlowMapper(match, (byte) 4).b();
                break;
            case 3:
                prefs.putBoolean("alert.pill", !match.isPillAlertEnabled());
                break;
            case 4:
                prefs.putBoolean("alert.f1lead", !match.isF1LeadAlertEnabled());
                break;
            case 5:
                prefs.putBoolean("alert.kickoff", !match.isKickoffAlertEnabled());
                break;
            default:
                prefs.setGoalAlerts(!prefs.isGoalAlertsEnabled());
                break;
        }
        settings.setValue(settings.getValue() + 1);
        return Unit.INSTANCE;
    }
}
