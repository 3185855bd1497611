/*
 * The team picker's league list: one selectable card a league, the selected one highlighted;
 * choosing one selects it.
 */
package unnamed;

public final class FollowLambda implements Invokable {
    public final TeamSource source;
    public final MutableState selection;
    public final byte kind;

    public FollowLambda(TeamSource source, MutableState selection, byte kind) {
        this.source = source;
        this.selection = selection;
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
