/*
 * Content of a settings row's card (PlaylistSettings.SettingsRow): the icon, the title with the
 * subtitle under it, and at the end either the row's value or, for a row with a checked state, an
 * On/Off switch. A danger row shows its title in red; a disabled row shows its texts muted.
 */
package unnamed;

public final class SettingsRowContent implements ContentBlock {
    public final boolean danger;
    public final boolean disabled;
    public final String value;
    public final Boolean checked;
    public final IconImage icon;
    public final String title;
    public final String subtitle;

    public SettingsRowContent(boolean danger, boolean disabled, String value, Boolean checked, IconImage icon, String title, String subtitle) {
        this.danger = danger;
        this.disabled = disabled;
        this.value = value;
        this.checked = checked;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Modifier2 rowModifier = EmptyModifier.INSTANCE.then(new PaddingElement(16.0F, 12.0F, 16.0F, 12.0F));
        Nodes.startLayout(c, Rows.row(new Arrangement(14.0F, null), Alignments.CenterVertically, c, 0), rowModifier);
        Icons.icon(icon, null, SizeModifiers.withSize(EmptyModifier.INSTANCE, 22.0F), danger ? DANGER_COLOR : 0L, c, 0, danger ? 0 : 8);

        Nodes.startLayout(c, Layouts.columnPolicy(new Arrangement(2.0F, null), Alignments.Start, c, 0),
                EmptyModifier.INSTANCE.then(new ElementConfig(1.0F, true)));
        TextStyle titleStyle = danger ? TextStyle.copy(TextStyles.LabelStyle, DANGER_COLOR, 0L, null, null, 0L, 0L, null, 16777214)
                : disabled ? TextStyle.copy(TextStyles.LabelStyle, MUTED_COLOR, 0L, null, null, 0L, 0L, null, 16777214) : TextStyles.LabelStyle;
        TextComposables.Text(title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, c, 0, 0, 0xD5FE);
        c.startReplaceGroup(SUBTITLE_KEY);
        if (subtitle != null) {
            TextComposables.Text(subtitle, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null,
                    disabled ? TextStyles.MutedStyle : TextStyles.CaptionStyle, c, 0, 0, 0xD5FE);
        }
        c.endGroup(false);
        c.endGroup(true);

        // A row shows its switch when it has a checked state, else its value when it has one.
        if (checked != null) {
            c.startReplaceGroup(SWITCH_KEY);
            boolean on = checked.booleanValue();
            Modifier2 track = EmptyModifier.INSTANCE.then(new BackgroundElement(on ? SWITCH_ON_COLOR : SWITCH_OFF_COLOR, null, RoundShapes.FULL))
                    .then(new PaddingElement(12.0F, 4.0F, 12.0F, 4.0F));
            Nodes.startLayout(c, BoxLayouts.boxPolicy(Alignments.Center, false), track);
            TextComposables.Text(on ? "On" : "Off", null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null,
                    TextStyle.copy(TextStyles.CaptionStyle, SWITCH_TEXT_COLOR, 0L, null, null, 0L, 0L, null, 16777214), c, 0, 0, 0xD5FE);
            c.endGroup(true);
            c.endGroup(false);
        } else if (value != null) {
            c.startReplaceGroup(VALUE_KEY);
            TextComposables.Text(value, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    disabled ? TextStyles.MutedStyle : TextStyles.CaptionStyle, c, 0, 0, 0xD5FE);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(NO_VALUE_KEY);
            c.endGroup(false);
        }
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }

    private static final int SUBTITLE_KEY = 0x5e1;
    private static final int SWITCH_KEY = 0x5e2;
    private static final int VALUE_KEY = 0x5e3;
    private static final int NO_VALUE_KEY = 0x5e4;
    /** The red of a danger row, as the playlists screen shows a failed refresh. */
    private static final long DANGER_COLOR = -216397632241664L;
    private static final long MUTED_COLOR = 0xFF8A90A0L << 32;
    private static final long SWITCH_ON_COLOR = 0xFF30A46CL << 32;
    private static final long SWITCH_OFF_COLOR = 0xFF3A3F4AL << 32;
    private static final long SWITCH_TEXT_COLOR = 0xFFFFFFFFL << 32;
}
