/*
 * FollowLambda under the name SetupStepContent gives the follow-teams panel's league row (kind 1):
 * one selectable card a league, choosing one puts it in the panel's league state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TeamsAction extends FollowLambda {
    public TeamsAction(ScoreboardRepository scores, MutableState league, byte kind) {
        super(scores, league, kind);
    }
}
