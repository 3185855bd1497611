/*
 * Restart block of UiComponents.titledDetail: the composer calls it to run the widget again with the same
 * arguments, the forced bit set on the caller's flags.
 */
package unnamed;

public final class TitledDetailRestart implements SuspendFunction2 {
    public final String title;
    public final String detail;
    public final Modifier2 modifier;
    public final RowSlot trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledDetailRestart(String title, String detail, Modifier2 modifier, RowSlot trailing, int changedFlags, int defaultFlags) {
        this.title = title;
        this.detail = detail;
        this.modifier = modifier;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComponents.titledDetail(title, detail, modifier, trailing, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
