/*
 * Writes a selection-handle entry under th2.a into a semantics receiver. The entry holds the
 * current position, whether this is the start or end handle, which side the handle anchors to, and
 * a visibility flag derived from the position.
 */
package unnamed;

public final class SelectionHandleCallback implements mn0 {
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
        ji2 semantics = (ji2) receiver;
        // The position is read fresh on every call, so each entry reflects the provider's current
        // value.
        long position = this.positionProvider.a();
        cs0 handleType = this.isStartHandle ? cs0.SelectionStart : cs0.SelectionEnd;
        rh2 anchor = this.isLeftSide ? rh2.Left : rh2.Right;
        // Ignores the sign bits of both packed coordinates
        boolean visible = (0x7fffffff7fffffffL & position) != 9205357640488583168L;
        sh2 handle = new sh2(handleType, position, anchor, visible);
        semantics.b(th2.a, handle);
        return i53.a;
    }
}
