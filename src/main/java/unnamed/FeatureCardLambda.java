/*
 * Restart block of OnboardingScreens.FeatureCard (kind 10): runs it again with the same icon and
 * texts and the forced bit set.
 */
package unnamed;

public final class FeatureCardLambda implements SuspendFunction2 {
    public final IconSource icon;
    public final String title;
    public final String description;
    public final int changedFlags;
    public final byte kind;

    public FeatureCardLambda(IconSource icon, String title, String description, int changedFlags, byte kind, boolean unused) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.FeatureCard(icon, title, description, (Composer) composer, changedFlags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
