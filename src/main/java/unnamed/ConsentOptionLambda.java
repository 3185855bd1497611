/*
 * Restart block of OnboardingScreens.ConsentOption: runs it again with the same texts, modifier
 * and action and the forced bit set.
 */
package unnamed;

public final class ConsentOptionLambda implements SuspendFunction2 {
    public final String title;
    public final String description;
    public final Modifier2 modifier;
    public final ClickAction action;
    /**
     * The changed and default flags of the call being restarted, kept so that the rerun passes the
     * same ones.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ConsentOptionLambda(String title, String description, Modifier2 modifier, ClickAction action, int changedFlags, int defaultFlags) {
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the lowest bit is OR-ed into the kept flags: 6 becomes 7, and 7 stays 7.
        OnboardingScreens.ConsentOption(title, description, modifier, action, (Composer) composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
