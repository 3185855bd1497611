/*
 * Writes a selection-handle entry under SemanticsKeys.selectionHandle into a semantics receiver. The entry holds the
 * current position, whether this is the start or end handle, which side the handle anchors to, and
 * a visibility flag derived from the position.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionHandleCallback implements OneArgumentFunction {
    public final TimestampSource positionProvider;
    public final boolean isStartHandle;
    public final boolean isLeftSide;

    public SelectionHandleCallback(TimestampSource positionProvider, boolean isStartHandle, boolean isLeftSide) {
        this.positionProvider = positionProvider;
        this.isStartHandle = isStartHandle;
        this.isLeftSide = isLeftSide;
    }

    @Override
    public final Object a(Object receiver) {
        SemanticsReceiver semantics = (SemanticsReceiver) receiver;
        // The position is read fresh on every call, so each entry reflects the provider's current
        // value.
        long position = this.positionProvider.getPresentationTimeUs();
        HandleKind handleType = this.isStartHandle ? HandleKind.SelectionStart : HandleKind.SelectionEnd;
        HandleAnchor anchor = this.isLeftSide ? HandleAnchor.Left : HandleAnchor.Right;
        // Ignores the sign bits of both packed coordinates
        boolean visible = (0x7fffffff7fffffffL & position) != 9205357640488583168L;
        HandleInfo handle = new HandleInfo(handleType, position, anchor, visible);
        semantics.set(SemanticsKeys.selectionHandle, handle);
        return Unit.INSTANCE;
    }
}
