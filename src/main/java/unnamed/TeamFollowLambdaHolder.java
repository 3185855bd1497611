/*
 * Restart block of OnboardingScreens.TeamFollowRow: runs it again with the same team, selection
 * and action and the forced bit set.
 */
package unnamed;

public final class TeamFollowLambdaHolder implements SuspendFunction2 {
    public final FollowedTeam team;
    public final boolean followed;
    public final ClickAction action;
    public final int changedFlags;

    public TeamFollowLambdaHolder(FollowedTeam team, boolean followed, ClickAction action, int changedFlags) {
        this.team = team;
        this.followed = followed;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.TeamFollowRow(team, followed, action, (Composer) composer, changedFlags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
