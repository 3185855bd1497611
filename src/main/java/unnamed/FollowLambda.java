/*
 * The team picker's league list: one selectable card a league, the selected one highlighted;
 * choosing one selects it. Kind 0 is onboarding's (over the team source), kind 1 the follow-teams
 * panel's league row (TeamsAction, over the scores and a runtime state holding the league).
 */
package unnamed;

public class FollowLambda implements Invokable {
    public final Object source;
    public final MutableState selection;
    public final byte kind;

    public FollowLambda(TeamSource source, MutableState selection, byte kind) {
        this.source = source;
        this.selection = selection;
        this.kind = kind;
    }

    public FollowLambda(ScoreboardRepository scores, androidx.compose.runtime.MutableState league, byte kind) {
        this.source = scores;
        this.selection = new MutableState() {
            @Override
            public Object getValue() {
                return league.getValue();
            }

            @Override
            public void setValue(Object value) {
                league.setValue(value);
            }
        };
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items) {
        for (League league : Leagues.all) {
            ClickAction select = () -> {
                selection.setValue(league);
                return kotlin.Unit.INSTANCE;
            };
            ((ListItems) items).item(league.id, (ContentBlock) (scope, composer, changed) -> {
                UiComponents.selectableCard(league.name, select, null, null, selection.getValue() == league, false, (Composer) composer, 0, 0x2C);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
