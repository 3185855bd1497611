/*
 * For each session request, runs a CollectTask built from a PointerInputBlock over the scope and
 * content state, a HandlerWrapper over the handler state, and a SignalingDensity for that request.
 * The scope and both states are fixed at construction and shared by every request. The result is
 * the suspension marker if the task suspended, and Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final CoroutineScope state;
    public final MutableState content;
    public final MutableState handler;

    public PointerInputHandler(CoroutineScope playlistState, MutableState targetPlaylist, MutableState onDropStateUpdate) {
        this.state = playlistState;
        this.content = targetPlaylist;
        this.handler = onDropStateUpdate;
    }

    @Override
    public final Object invoke(SessionRequest sessionRequest, Continuation continuation) {
        PointerInputBlock pointerInputBlock = new PointerInputBlock(this.state, this.content, null, (byte) 0);
        HandlerWrapper handlerWrapper = new HandlerWrapper(this.handler, (byte) 18);
        DispatcherHolder dispatcherHolder = CoroutineDefaults.DEFAULT;
        SignalingDensity signalingDensity = new SignalingDensity(sessionRequest);
        Object runSuspending = CoroutineUtils.runSuspending(new CollectTask(sessionRequest, pointerInputBlock, handlerWrapper, signalingDensity, null, (byte) 6), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result that is not the suspension marker is replaced by Unit, whatever its value, so
        // callers only ever see COROUTINE_SUSPENDED or Unit.
        if (runSuspending != coroutineSingletons) {
            runSuspending = unit;
        }
        return runSuspending == coroutineSingletons ? runSuspending : unit;
    }
}
