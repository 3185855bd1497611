/*
 * A row content of the home list (HomeScreenBuilder kind 2). Kind 11, the only kind built, fills
 * the Your Teams / Live Sports row: one match card an event (Sections.matchCard), with the LIVE
 * badge on the live ones and a dot where a followed team plays.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;

public final class ActionLambda implements Invokable {
    public final Collection events;
    public final MainViewModel viewModel;
    /** The followed teams' ids. */
    public final Set teamIds;
    public final byte kind;

    public ActionLambda(Collection events, MainViewModel viewModel, Set teamIds, byte kind) {
        this.events = events;
        this.viewModel = viewModel;
        this.teamIds = teamIds;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items) {
        for (Object event : events) {
            Match match = (Match) event;
            ((ListItems) items).item("sp" + match.id, (ContentBlock) (scope, composer, changed) -> {
                Sections.matchCard(match, viewModel, teamIds, match.status == MatchStatus.LIVE, (Composer) composer);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
