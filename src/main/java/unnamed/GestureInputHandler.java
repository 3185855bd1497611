/*
 * Handles a pointer input session by running a GestureBlock with the session, gesture state and
 * callback inside a new coroutine scope, then passes back the coroutine result.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final GestureState state;
    public final GestureCallback callback;

    public GestureInputHandler(GestureState gestureState, GestureCallback gestureCallback) {
        this.state = gestureState;
        this.callback = gestureCallback;
    }

    @Override
    public final Object invoke(SessionRequest sessionRequest, Continuation continuation) {
        Object result = ScopeBuilders.coroutineScope(new GestureBlock(sessionRequest, this.state, this.callback, null, (byte) 0), continuation);
        // Passes the suspended marker through so the caller knows to wait; any other outcome is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
