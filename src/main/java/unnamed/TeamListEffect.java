/*
 * The team picker's team list (kind 8): one badge a team, marked when followed; choosing a badge
 * follows or unfollows the team.
 */
package unnamed;

import java.util.List;

/**
 * Fills the lazy list handed to invoke as ListItems with one row for each team, keyed by league
 * and id joined by a slash, so league "a" with id "7" gives the key "a/7". Each row reads
 * followedTeams when it composes and marks the team followed if that list contains it. A click
 * calls source.toggle, which writes the follow table and reads the followed teams again.
 */
public final class TeamListEffect implements Invokable {
    public final List<FollowedTeam> teams;
    public final TeamSource source;
    public final StateHolder followedTeams;
    public final StateHolder selection;
    public final byte kind;

    public TeamListEffect(List<FollowedTeam> teams, TeamSource source, StateHolder followedTeams, StateHolder selection, byte kind) {
        this.teams = teams;
        this.source = source;
        this.followedTeams = followedTeams;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items) {
        for (FollowedTeam team : teams) {
            ClickAction toggle = () -> {
                source.toggle(team);
                return kotlin.Unit.INSTANCE;
            };
            ((ListItems) items).item(team.league + "/" + team.id, (ContentBlock) (scope, composer, changed) -> {
                boolean followed = ((List<?>) followedTeams.getValue()).contains(team);
                OnboardingScreens.TeamFollowRow(team, followed, toggle, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
