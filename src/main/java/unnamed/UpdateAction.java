/*
 * The update panel's buttons over three objects, kind picking what each does (the same kinds as
 * MultiTask's update branches). Kind 21 "Update now" (scope, checker, the offer) and kind 19 "Try
 * again" (scope, checker, the failed state that kept the manifest) start the install of that
 * manifest in the scope, through ScoreboardLambda kinds 27 and 28; kind 22 "Later" (checker, the
 * offer, view model) records the offered version as skipped in the checker's preferences and
 * closes the panel.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateAction implements ClickAction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public UpdateAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21: {
                CoroutineScope scope = (CoroutineScope) first;
                UpdateChecker checker = (UpdateChecker) second;
                UpdateState.UpdateAvailable offer = (UpdateState.UpdateAvailable) third;
                CoroutineLauncher.launch(scope, null, new ScoreboardLambda(checker, offer, null, (byte) 27), 3);
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope) first;
                UpdateChecker checker = (UpdateChecker) second;
                UpdateState.Error failed = (UpdateState.Error) third;
                CoroutineLauncher.launch(scope, null, new ScoreboardLambda(checker, failed, null, (byte) 28), 3);
                return Unit.INSTANCE;
            }
            default: {
                UpdateChecker checker = (UpdateChecker) first;
                UpdateState.UpdateAvailable offer = (UpdateState.UpdateAvailable) second;
                MainViewModel viewModel = (MainViewModel) third;
                checker.prefs.edit().putLong("skipped", offer.manifest.versionCode).apply();
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
        }
    }
}
