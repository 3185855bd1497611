/*
 * The failed-update panel's "Try again" when no manifest was kept (the check itself failed): checks
 * for an update again in the scope (UpdateCheckTask).
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RetryAction implements ClickAction {
    public final CoroutineScope scope;
    public final UpdateChecker checker;

    public RetryAction(CoroutineScope scope, UpdateChecker checker) {
        this.scope = scope;
        this.checker = checker;
    }

    @Override
    public Object invoke() {
        CoroutineLauncher.launch(scope, null, new UpdateCheckTask(checker, null, (byte) 0), 3);
        return Unit.INSTANCE;
    }
}
