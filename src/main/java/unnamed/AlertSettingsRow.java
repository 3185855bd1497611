/*
 * Renders one alert-settings row each time the three-argument callback g runs, and a byte index
 * fixed at construction picks which row. Each branch reads one preference from match. It then
 * builds or reuses an AlertSettingsAction holding match and settings. Finally it passes an icon, a
 * title, an optional subtitle, either a value text or a Boolean state, and that action to
 * PlaylistSettings.SettingsRow. The byte code given to each action differs from the row index, so
 * keep each pair as written when rows are added or moved.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class AlertSettingsRow implements ContentLambda
{
    /**
     * Selects the branch in g: values 0 to 5 pick a fixed row, and any other value falls through
     * to the Style row.
     */
    public final byte index;
    /**
     * Source of every value the rows show, and the object each click action is built with.
     */
    public final TypedHolder match;
    /**
     * Passed unchanged into each AlertSettingsAction; g itself never reads it.
     */
    public final MutableIntHolder settings;

    public AlertSettingsRow(final TypedHolder match, final MutableIntHolder settings, final byte index) {
        this.index = index;
        this.match = match;
        this.settings = settings;
    }

    /**
     * The arguments arrive untyped: o must be non-null, o2 is cast to ComposerImpl and o3 to
     * Integer, so arguments of other types fail with ClassCastException.
     */
    @Override
    public final Object g(final Object o, final Object o2, final Object o3) {
        // The default label covers every index outside 0 to 5, including negative bytes.
        switch (this.index) {
            default: {
                final Object p61 = o;
                final ComposerImpl composer = (ComposerImpl)o2;
                final int i = ((Integer)o3).intValue();
                // Fails with NullPointerException when o is null, before anything is drawn.
                p61.getClass();
                // Calls composer.T with bit 0 of i and with whether i & 0x11 differs from 0x10;
                // for i = 0x10 that gives (0, false), and for i = 0x11 it gives (1, true). When T
                // returns false, the row is skipped and W is called instead.
                if (composer.T(i & 0x1, (i & 0x11) != 0x10)) {
                    final IconSet IconSet = IconCatalog.a;
                    final IconImage c = IconCatalog.c();
                    String s;
                    // The row shows Pill or Card as its value text, chosen by isPillAlertEnabled.
                    if (this.match.isPillAlertEnabled()) {
                        s = "Pill";
                    }
                    else {
                        s = "Card";
                    }
                    final String s2 = s;
                    // The action is kept in the composer's slot. A new one is created and stored
                    // with k0 only when h(match) returns true or Q still holds EmptyMarkers.EMPTY;
                    // otherwise the stored object is reused.
                    final boolean h = composer.h(this.match);
                    Object q = composer.Q();
                    if (h || q == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action = new AlertSettingsAction(this.match, this.settings, (byte)3);
                        composer.k0(q = action);
                    }
                    // Value-text rows pass the string as the fifth argument and null as the sixth,
                    // and end with 432, 232; the toggle rows below do the reverse and end with
                    // 432, 216.
                    PlaylistSettings.SettingsRow(c, "Style", "Card shows the scorer; pill is one line of score", null, s2, null, false, false, (NoArgumentCallback)q, composer, 432, 232);
                }
                else {
                    composer.W();
                }
                // Unit.INSTANCE is returned on both the drawn path and the skipped path.
                return Unit.INSTANCE;
            }
            case 5: {
                final Object p62 = o;
                final ComposerImpl composer2 = (ComposerImpl)o2;
                final int j = ((Integer)o3).intValue();
                p62.getClass();
                if (composer2.T(j & 0x1, (j & 0x11) != 0x10)) {
                    final IconSet ft3 = IconCatalog.a;
                    final IconImage IconImage = (IconImage)IconCatalog.B.getValue();
                    String format;
                    // Equal start and end values make the row show Off; differing values are both
                    // handed to String.format as boxed Integers.
                    if (this.match.getQuietFrom() != this.match.getQuietTo()) {
                        format = String.format("", Arrays.copyOf(new Object[] { Integer.valueOf(this.match.getQuietFrom()), Integer.valueOf(this.match.getQuietTo()) }, 2));
                    }
                    else {
                        format = "Off";
                    }
                    final String s3 = format;
                    final boolean h2 = composer2.h(this.match);
                    Object q2 = composer2.Q();
                    if (h2 || q2 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action2 = new AlertSettingsAction(this.match, this.settings, (byte)2);
                        composer2.k0(q2 = action2);
                    }
                    PlaylistSettings.SettingsRow(IconImage, "Quiet hours", "No alerts while you sleep", null, s3, null, false, false, (NoArgumentCallback)q2, composer2, 432, 232);
                }
                else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Object p63 = o;
                final ComposerImpl composer3 = (ComposerImpl)o2;
                final int k = ((Integer)o3).intValue();
                p63.getClass();
                if (composer3.T(k & 0x1, (k & 0x11) != 0x10)) {
                    final IconImage ow2 = (IconImage)IconCatalog.p.getValue();
                    // Toggle row: the Boolean goes in the sixth argument, and the value text stays
                    // null.
                    final Boolean spoilerAlertEnabled = this.match.isSpoilerAlertEnabled();
                    final boolean h3 = composer3.h(this.match);
                    Object q3 = composer3.Q();
                    if (h3 || q3 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action3 = new AlertSettingsAction(this.match, this.settings, (byte)1);
                        composer3.k0(q3 = action3);
                    }
                    PlaylistSettings.SettingsRow(ow2, "Spoiler protection", "No score in alerts while you watch behind live, in catch-up or paused", null, null, spoilerAlertEnabled, false, false, (NoArgumentCallback)q3, composer3, 432, 216);
                }
                else {
                    composer3.W();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Object p64 = o;
                final ComposerImpl composer4 = (ComposerImpl)o2;
                final int l = ((Integer)o3).intValue();
                p64.getClass();
                if (composer4.T(l & 0x1, (l & 0x11) != 0x10)) {
                    final IconSet ft4 = IconCatalog.a;
                    final IconImage ow3 = (IconImage)IconCatalog.q.getValue();
                    // Unlike the kick-off and red-card rows, which pass null there, this row
                    // carries a subtitle.
                    final Boolean isF1LeadAlertEnabled = this.match.isF1LeadAlertEnabled();
                    final boolean h4 = composer4.h(this.match);
                    Object q4 = composer4.Q();
                    if (h4 || q4 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action4 = new AlertSettingsAction(this.match, this.settings, (byte)4);
                        composer4.k0(q4 = action4);
                    }
                    PlaylistSettings.SettingsRow(ow3, "Lead changes", "A new leader during the race. Lap times aren't in the free feed, so no fastest-lap alerts", null, null, isF1LeadAlertEnabled, false, false, (NoArgumentCallback)q4, composer4, 432, 216);
                }
                else {
                    composer4.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Object p65 = o;
                final ComposerImpl composer5 = (ComposerImpl)o2;
                final int n = ((Integer)o3).intValue();
                p65.getClass();
                if (composer5.T(n & 0x1, (n & 0x11) != 0x10)) {
                    final IconSet ft5 = IconCatalog.a;
                    final IconImage ow4 = (IconImage)IconCatalog.x.getValue();
                    final Boolean kickoffAlertEnabled = this.match.isKickoffAlertEnabled();
                    final boolean h5 = composer5.h(this.match);
                    Object q5 = composer5.Q();
                    if (h5 || q5 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action5 = new AlertSettingsAction(this.match, this.settings, (byte)5);
                        composer5.k0(q5 = action5);
                    }
                    // The third argument is null, so this row has no subtitle.
                    PlaylistSettings.SettingsRow(ow4, "Kick-off and full time", null, null, null, kickoffAlertEnabled, false, false, (NoArgumentCallback)q5, composer5, 432, 216);
                }
                else {
                    composer5.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Object p66 = o;
                final ComposerImpl composer6 = (ComposerImpl)o2;
                final int n2 = ((Integer)o3).intValue();
                p66.getClass();
                if (composer6.T(n2 & 0x1, (n2 & 0x11) != 0x10)) {
                    final IconImage ow5 = (IconImage)IconCatalog.o.getValue();
                    final Boolean cardsAlertEnabled = this.match.isCardsAlertEnabled();
                    final boolean h6 = composer6.h(this.match);
                    Object q6 = composer6.Q();
                    if (h6 || q6 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action6 = new AlertSettingsAction(this.match, this.settings, (byte)0);
                        composer6.k0(q6 = action6);
                    }
                    PlaylistSettings.SettingsRow(ow5, "Red cards and penalties", null, null, null, cardsAlertEnabled, false, false, (NoArgumentCallback)q6, composer6, 432, 216);
                }
                else {
                    composer6.W();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Object p67 = o;
                final ComposerImpl composer7 = (ComposerImpl)o2;
                final int n3 = ((Integer)o3).intValue();
                p67.getClass();
                if (composer7.T(n3 & 0x1, (n3 & 0x11) != 0x10)) {
                    final IconSet ft6 = IconCatalog.a;
                    final IconImage ow6 = (IconImage)IconCatalog.n.getValue();
                    // Unlike every other row, the Goals state comes from match.primary cast to
                    // PrismPreferences, so primary must hold that type or the cast throws.
                    final Boolean goalAlertsEnabled = ((PrismPreferences)this.match.primary).isGoalAlertsEnabled();
                    final boolean h7 = composer7.h(this.match);
                    Object q7 = composer7.Q();
                    if (h7 || q7 == EmptyMarkers.EMPTY) {
                        final AlertSettingsAction action7 = new AlertSettingsAction(this.match, this.settings, (byte)6);
                        composer7.k0(q7 = action7);
                    }
                    PlaylistSettings.SettingsRow(ow6, "Goals", "Scorer and the new score", null, null, goalAlertsEnabled, false, false, (NoArgumentCallback)q7, composer7, 432, 216);
                }
                else {
                    composer7.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
