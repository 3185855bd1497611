/*
 * Paints through a b73 delegate, and flips the canvas horizontally when auto-mirroring is on and
 * the layout direction is right-to-left. The setters store alpha and an override filter, and draw
 * applies them on each pass. When no override is set, the delegate's own j value is used instead.
 * Size and the mirror flag live in state holders, and draw reads invalidator so that changes to it
 * schedule a repaint.
 */
package unnamed;

import kotlin.Unit;

public final class MirroredPainter extends tv1 {
    public final b73 delegate;
    public final kw1 invalidator;
    public jm colorFilter;
    public float alpha;
    public final kw1 intrinsicSize;
    public final kw1 autoMirror;

    public MirroredPainter(wq0 context, g73 coroutineScope) {
        this.intrinsicSize = MutableStateFactory.s(new tl2(0L));
        this.autoMirror = MutableStateFactory.s(Boolean.FALSE);
        b73 db = new b73(context, coroutineScope);
        // The delegate receives, through its i field, a he2 built around this painter.
        db.i = new FlowMapper(this, (byte) 15);
        this.delegate = db;
        var policy = ComposeUiNodeShortcuts.H;
        this.invalidator = new kw1(Unit.INSTANCE, policy);
        this.alpha = 1.0F;
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
    }

    @Override
    public final void setPainter(jm painter) {
        this.colorFilter = painter;
    }

    @Override
    public final long getSize() {
        return ((tl2) this.intrinsicSize.getValue()).a;
    }

    @Override
    public final void draw(pc0 scope) {
        jm painter = this.colorFilter;
        b73 delegate = this.delegate;
        // A null colorFilter means no setter override was given, so the filter falls back to the
        // delegate's current j value.
        if (painter == null) {
            painter = (jm) delegate.j.getValue();
        }

        boolean autoMirror = ((Boolean) this.autoMirror.getValue()).booleanValue();
        boolean shouldMirror = autoMirror && scope.getLayoutDirection() == u31.Rtl;

        if (shouldMirror) {
            long size = scope.f0();
            ed transform = scope.H();
            long transformId = transform.p();
            // The save here and the restore in finally keep the flip from leaking into later
            // drawing, even when the delegate throws.
            transform.j().l();
            try {
                // Flip horizontally for right-to-left layouts
                ((EmojiHolder) transform.k).offsetBy(-1.0F, 1.0F, size);
                delegate.e(scope, this.alpha, painter);
            } finally {
                transform.j().i();
                transform.G(transformId);
            }
        } else {
            delegate.e(scope, this.alpha, painter);
        }

        // Read so that changes to this state trigger a redraw
        this.invalidator.getValue();
    }
}
