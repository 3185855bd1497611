/*
 * The team picker's region list: one selectable card a region, the selected one highlighted;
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
        for (TeamSelection region : Selections.REGIONS) {
            ClickAction select = () -> {
                selection.setValue(region);
                return kotlin.Unit.INSTANCE;
            };
            ((ListItems) items).item(region.code, (ContentBlock) (scope, composer, changed) -> {
                UiComponents.selectableCard(region.name, select, null, null, selection.getValue() == region, false, (Composer) composer, 0, 0x2C);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
