/*
 * The onboarding steps' first-composition effect (kinds 5, 6 and 7, one a step): moves focus to
 * the control carrying the step's focus handle.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ScopeEffect implements SuspendFunction2 {
    public final FocusHandle focus;
    public final byte kind;

    public ScopeEffect(FocusHandle focus, Continuation continuation, byte kind) {
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        focus.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
