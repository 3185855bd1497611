/*
 * Callback whose mode byte selects what it does to the shared AndroidPopup: mode 0 stores the
 * content size and then repositions, mode 1 passes on the argument's parent coordinates, mode 2
 * replaces the popup property, and any other mode runs a ClickAction on the popup's handler
 * thread. Every mode returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

public final class ActionHandler implements Invokable {
    public final byte mode;
    public final AndroidPopup host;

    public ActionHandler(AndroidPopup host, byte mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.mode) {
            case 0: {
                AndroidPopup popup = this.host;
                popup.setPopupContentSize_fhxjrPA((BoxedSize)arg);
                popup.updatePosition();
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutCoords coords = ((LayoutCoords)arg).parentCoords();
                coords.getClass();
                this.host.updateParentCoords(coords);
                return Unit.INSTANCE;
            }
            case 2: {
                this.host.popupProperty = (PopupProperty)arg;
                return Unit.INSTANCE;
            }
            default: {
                ClickAction action = (ClickAction)arg;
                Handler handler = this.host.getHandler();
                Looper looper = handler == null ? null : handler.getLooper();
                // The action runs inline when the caller is already on the handler's looper; with
                // no handler the looper is null, which matches Looper.myLooper() only on a thread
                // that has no looper.
                if(looper == Looper.myLooper()) {
                    action.invoke();
                }
                else {
                    Handler handler1 = this.host.getHandler();
                    if(handler1 != null) {
                        handler1.post(new OpRunnable(action, (byte) 2));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
