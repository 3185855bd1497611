/*
 * The failed-update panel's "Try again" when no manifest was kept (the check itself failed): checks
 * for an update again in the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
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
        Lists.launch(scope, null, new LaunchedBlock(continuation -> checker.check((Continuation<? super Unit>) continuation), null, (byte) 0), 1);
        return Unit.INSTANCE;
    }
}
