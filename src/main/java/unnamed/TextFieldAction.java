/*
 * Click action that runs one text-field operation on a SessionController, chosen by the opcode
 * fixed at construction. Most opcodes delegate directly to the controller or read its state.
 * Opcode 3 computes a selection or cursor rectangle clipped against the text layout's bounds.
 * Opcode 8 selects the whole buffer through the edit session. Any unlisted opcode forwards to the
 * controller's pending action. Every mutating branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class TextFieldAction implements ClickAction {
    public final byte opcode;
    public final SessionController state;

    public TextFieldAction(SessionController sessionController, byte b) {
        this.opcode = b;
        this.state = sessionController;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        Object unit = Unit.INSTANCE;
        SessionController sessionController = this.state;
        switch (b) {
            case 0:
                // Opcodes 0 and 1 differ only in the first argument passed to moveCaret.
                return sessionController.moveCaret(true, false);
            case 1:
                return sessionController.moveCaret(false, false);
            case 2:
                return sessionController.getSelection(false).value;
            case 3: {
                TextFieldModel fieldState = sessionController.fieldState;
                boolean collapsed = vz2.d(fieldState.getValue().selection);
                i92 visibleSelection = null;
                // The required handle mode follows vz2.d on the selection: Cursor when it holds,
                // Selection otherwise. In addition, activeHandle must be null and showHandles must
                // be true, or the result stays null.
                if ((collapsed ? (ErrorState) sessionController.handleMode.getValue() == ErrorState.Cursor
                        : (ErrorState) sessionController.handleMode.getValue() == ErrorState.Selection)
                        && sessionController.activeHandle() == null
                        && (Boolean) sessionController.showHandles.getValue()) {
                    t31 coordinates = sessionController.textLayoutCoordinates();
                    // Without layout coordinates the result is null.
                    if (coordinates != null) {
                        i92 bounds = CoordinateUtils.boundsOf(coordinates);
                        i92 visibleBounds = GeometryUtils.rectOf(coordinates.K(bounds.g()), bounds.f());
                        // Coordinates are fetched a second time. If this second fetch is null, a
                        // failure is reported instead of returning a rectangle.
                        t31 layoutCoordinates = sessionController.textLayoutCoordinates();
                        if (layoutCoordinates != null) {
                            long selection = fieldState.getValue().selection;
                            i92 selectionBounds;
                            if (vz2.d(selection)) {
                                i92 cursorBounds = sessionController.getCursorRect();
                                // This branch builds the rectangle from the cursor rect, with its
                                // position passed through K and its size kept.
                                selectionBounds = GeometryUtils.rectOf(layoutCoordinates.K(cursorBounds.g()), cursorBounds.f());
                            } else {
                                // Handle positions pass through K and pack x in the high 32 bits
                                // and y in the low 32 bits.
                                long startHandle = layoutCoordinates.K(sessionController.handlePosition(true));
                                long endHandle = layoutCoordinates.K(sessionController.handlePosition(false));
                                LayoutResult layoutResult = sessionController.layoutState.getLayoutResult();
                                if (layoutResult == null) {
                                    // Without a layout result the fixed rectangle i92.e is used.
                                    selectionBounds = i92.e;
                                } else {
                                    /* positions are two floats packed in a long: x in the high, y in the low 32 bits */
                                    float startTop = Float.intBitsToFloat((int) (layoutCoordinates.K(Float.floatToRawIntBits(layoutResult.cursorRectAt((int) (selection
                                            >> 32)).b) & 0xffffffffL) & 0xffffffffL));
                                    // The start offset comes from the high 32 bits of selection
                                    // and the end offset from the low 32 bits. Each cursor rect's
                                    // b value is passed through K with x packed as 0, and the low
                                    // 32 bits of the result give the top.
                                    float endTop = Float.intBitsToFloat((int) (layoutCoordinates.K(Float.floatToRawIntBits(layoutResult.cursorRectAt((int) (selection
                                            & 0xffffffffL)).b) & 0xffffffffL) & 0xffffffffL));
                                    int startX = (int) (startHandle >> 32);
                                    float startXValue = Float.intBitsToFloat(startX);
                                    int endX = (int) (endHandle >> 32);
                                    float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                                    float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                                    // A zero-width rectangle is widened by one so its width is
                                    // never zero. For example, both handles at x=40 give left 40
                                    // and right 41.
                                    float adjustedRight = left == right ? right + 1.0F : right;
                                    float top = Math.min(startTop, endTop);
                                    // The bottom is the larger of the two handle y values, while
                                    // the top comes from the line tops computed above.
                                    float bottom = Math.max(Float.intBitsToFloat((int) (startHandle & 0xffffffffL)),
                                            Float.intBitsToFloat((int) (endHandle & 0xffffffffL)));
                                    selectionBounds = new i92(left, top, adjustedRight, bottom);
                                }
                            }
                            // visibleSelection is set only when j holds against visibleBounds, and
                            // it is then the result of h with visibleBounds.
                            if (selectionBounds.j(visibleBounds)) {
                                visibleSelection = selectionBounds.h(visibleBounds);
                            }
                        } else {
                            NullChecks.check("textLayoutCoordinates should not be null.");
                            Failures.fail();
                        }
                    }
                }
                return visibleSelection;
            }
            case 4:
                return (i92) sessionController.cursorRect.getValue();
            case 5:
                return sessionController.fieldState.getValue();
            case 6:
                sessionController.clearSelection();
                return unit;
            case 7:
                // Returns the negation of toolbarVisible without changing that state.
                return Boolean.valueOf(!((Boolean) sessionController.toolbarVisible.getValue()).booleanValue());
            case 8: {
                TextFieldModel fieldState = sessionController.fieldState;
                EditSession session = fieldState.session;
                EditFilter filter = fieldState.filter;
                // Select-all: the buffer's recorded changes are cleared first. Then the range from
                // 0 to the text length is selected, committed with the field's filter under
                // MergeIfPossible, the edit is finished, and the buffer's selection is passed to
                // updateSelection.
                session.buffer.changes().clear();
                EditBuffer buffer = session.buffer;
                BufferSelection.select(buffer, 0, buffer.text.length());
                session.commit(filter, true, UndoPolicy.MergeIfPossible);
                session.finishEdit(true);
                session.updateSelection(session.buffer.selection);
                return unit;
            }
            default:
                // Runs pendingAction only when it is set. The result is Unit.INSTANCE either way.
                ClickAction clickAction = sessionController.pendingAction;
                if (clickAction != null) {
                    clickAction.invoke();
                    return unit;
                }
                return unit;
        }
    }
}
