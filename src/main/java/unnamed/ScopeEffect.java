/*
 * The onboarding steps' first-composition effect (kinds 5, 6 and 7, one a step) and the restore
 * dialog's (kind 11, ScopeInitializer there): moves focus to the control carrying the focus handle.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ScopeEffect implements SuspendFunction2 {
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
