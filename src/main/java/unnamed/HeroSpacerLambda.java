/*
 * Restart block of OnboardingScreens.HeroSpacer: runs it again with the same size and the forced
 * bit set.
 */
package unnamed;

public final class HeroSpacerLambda implements SuspendFunction2 {
    public final float size;
    public final int changedFlags;

    public HeroSpacerLambda(float size, int changedFlags) {
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.HeroSpacer(size, (Composer) composer, changedFlags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
