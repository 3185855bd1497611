/*
 * Runs one of seventeen fixed operations on a shared StateHolder, chosen by the mode byte given at
 * construction. Some modes write a constant into the holder and return Unit.INSTANCE. Others
 * read the held value and return it cast to the type that mode expects, or wrap it in a
 * MappedResult or MappedEntry. Mode 8 edits the held text in place. One StateHolder may back
 * several instances with different modes, so the order in which they run decides what each reader
 * sees.
 */
package unnamed;

import kotlin.Unit;

public final class StateAction implements ClickAction {
    public final byte mode;
    public final MutableState state;

    public StateAction(MutableState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Origin none = Origin.NONE;
        HeldValue result = null;
        Object unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Any mode outside 0 to 16 falls to the default branch, which writes an empty string into
        // the holder.
        switch (mode) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                {
                    // Modes 2, 6 and 12 share this read: a non-null HeldValue is returned as is,
                    // and a null one is passed to ErrorMessages.illegalState with "Required value
                    // was null." instead of being returned.
                    HeldValue value = (HeldValue) state.getValue();
                    if (value != null) {
                        result = value;
                    } else {
                        ErrorMessages.illegalState("Required value was null.");
                        Failures.unreachable();
                    }
                    return result;
                }
            case 3:
                // Modes 3 to 5 and 7 only cast; if the holder has a value of another type, the
                // cast throws ClassCastException.
                return (Character) state.getValue();
            case 4:
                return (StoredEntry) state.getValue();
            case 5:
                return (StoredState) state.getValue();
            case 6:
                {
                    HeldValue value = (HeldValue) state.getValue();
                    if (value != null) {
                        result = value;
                    } else {
                        ErrorMessages.illegalState("Required value was null.");
                        Failures.unreachable();
                    }
                    return result;
                }
            case 7:
                return (Boolean) state.getValue();
            case 8:
                {
                    // Drops the last character of the held text
                    String value = (String) state.getValue();
                    // For "abc", last is 2 and StringOps.take receives 2; for an empty string, last is
                    // -1 and is clamped to 0, so the count passed is never negative.
                    int last = value.length() - 1;
                    state.setValue(StringOps.take(value, last < 0 ? 0 : last));
                    return unit;
                }
            case 9:
                return new MappedResult((Invokable) state.getValue());
            case 10:
                // The held value must itself be a ClickAction, and it runs here as a nested action
                // whose result is cast to LazyProduct.
                return (LazyProduct) ((ClickAction) state.getValue()).invoke();
            case 11:
                return new MappedEntry((Invokable) state.getValue());
            case 12:
                {
                    HeldValue value = (HeldValue) state.getValue();
                    if (value != null) {
                        result = value;
                    } else {
                        ErrorMessages.illegalState("Required value was null.");
                        Failures.unreachable();
                    }
                    return result;
                }
            case 13:
                state.setValue(Origin.SOURCE);
                return unit;
            case 14:
                // Modes 14 and 15 both reset the holder to Origin.NONE.
                state.setValue(none);
                return unit;
            case 15:
                state.setValue(none);
                return unit;
            case 16:
                state.setValue("following");
                return unit;
            default:
                state.setValue("");
                return unit;
        }
    }
}
