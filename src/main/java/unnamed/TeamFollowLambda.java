/*
 * Content of a team badge (kind 0): the team's short name, or the first letters of its name,
 * centred in the circle.
 */
package unnamed;

public final class TeamFollowLambda implements ContentBlock {
    public final FollowedTeam team;
    public final byte kind;

    public TeamFollowLambda(FollowedTeam team, byte kind) {
        this.team = team;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        String label = team.shortName != null ? team.shortName : team.name.substring(0, Math.min(3, team.name.length())).toUpperCase();
        Nodes.startLayout(c, BoxLayouts.boxPolicy(Alignments.Center, false), SizeModifiers.FILL);
        TextComposables.Text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.LabelStyle, c, 0, 0, 65534);
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }
}
