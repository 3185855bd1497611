/*
 * Draws an overlay on a drawing node whose strength depends on three public flags. onAttach
 * launches an AttachCoroutine on the node's coroutine scope, passing this node. U reads pressed
 * first, then hovered and focused, each time it draws.
 */
package unnamed;

public final class RippleIndicationNode extends DrawingNode implements oc0 {

    public boolean pressed;
    public boolean hovered;
    public boolean focused;
    public final sm1 interactionSource;

    public RippleIndicationNode(sm1 interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.b0(getCoroutineScope(), null, new AttachCoroutine(this, null, (byte) 1), 3);
    }

    // Draws a black overlay over the content: stronger while pressed, lighter while hovered or focused.
    @Override
    public final void U(k41 drawScope) {
        drawScope.a();
        pc0 drawTarget = drawScope.j;
        // Pressed takes precedence. The early return stops the lighter 0.1f layer from also being
        // drawn.
        if (this.pressed) {
            pc0.l0(drawScope, ColorUtils.withAlpha(0.3f, -72057594037927936L), 0L, drawTarget.e(), 122);
            return;
        }
        // With none of the three flags set, the method returns without drawing any overlay.
        if (!this.hovered && !this.focused) {
            return;
        }
        pc0.l0(drawScope, ColorUtils.withAlpha(0.1f, -72057594037927936L), 0L, drawTarget.e(), 122);
    }
}
