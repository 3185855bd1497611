/*
 * Restart block of PlaylistSettings.SettingsRow: the composer calls it to run the row again with
 * the same arguments, the forced bit set on the caller's flags.
 */
package unnamed;

/**
 * Holds every argument of one SettingsRow call, so that a rerun draws the row with the same icon,
 * texts, state and click action.
 */
public final class SettingsRowUpdater implements SuspendFunction2 {
    public final IconImage icon;
    public final String title;
    public final String subtitle;
    public final Modifier2 modifier;
    public final String value;
    public final Boolean checked;
    public final boolean danger;
    public final boolean disabled;
    public final ClickAction onClick;
    /**
     * The original call's changed and default masks, kept so the rerun reads its arguments the
     * same way.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsRowUpdater(IconImage icon, String title, String subtitle, Modifier2 modifier, String value, Boolean checked, boolean danger,
            boolean disabled, ClickAction onClick, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.value = value;
        this.checked = checked;
        this.danger = danger;
        this.disabled = disabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer's own changed argument goes unused. The stored flags are passed back with
        // bit 0 set, so 432 from a settings row becomes 433, while defaultFlags passes through as
        // stored.
        PlaylistSettings.SettingsRow(icon, title, subtitle, modifier, value, checked, danger, disabled, onClick, (Composer) composer, changedFlags | 1,
                defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
