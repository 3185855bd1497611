/*
 * Places one measured coordinator inside a PlacementScope according to a mode byte fixed at construction. Modes 2, 5,
 * 8, 10 and 12 use PlacementScope.end, mode 9 uses PlacementScope.placeCenter, and mode 6 computes its own offset.
 * Every other mode, including unknown ones, uses PlacementScope.start at offset 0, 0. The result is always
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutAction implements Invokable {
    public final byte mode;
    public final NodeCoordinator layout;

    public LayoutAction(NodeCoordinator target, byte mode) {
        this.mode = mode;
        layout = target;
    }

    @Override
    public final Object invoke(Object argument) {
        byte mode = this.mode;
        Object unit = Unit.INSTANCE;
        NodeCoordinator layout = this.layout;
        // The argument must be a Placer; any other type throws ClassCastException before any mode
        // is checked.
        PlacementScope target = (PlacementScope) argument;
        switch (mode) {
            case 0:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 1:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 2:
                PlacementScope.end(target, layout, 0, 0);
                return unit;
            case 3:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 4:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 5:
                PlacementScope.end(target, layout, 0, 0);
                return unit;
            case 6:
                // Right-to-left: place against the far edge, x packed into the high 32 bits
                if (target.direction() != LayoutDirection.Ltr && target.width() != 0) {
                    // Placer width 300 and measured width 100 give 200 in the high 32 bits, with
                    // the low 32 bits left zero. The cast to long comes before the shift because
                    // an int shifted by 32 would not move at all. A box wider than the target
                    // gives a negative value.
                    long packedX = (long) (target.width() - layout.measuredWidth) << 32;
                    // begin is called on the layout before placeAt in both branches.
                    target.begin(layout);
                    layout.draw(Offsets.of(packedX, layout.zIndex), 0.0F, null);
                } else {
                    target.begin(layout);
                    layout.draw(Offsets.of(0L, layout.zIndex), 0.0F, null);
                }
                return unit;
            case 7:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 8:
                PlacementScope.end(target, layout, 0, 0);
                return unit;
            case 9:
                PlacementScope.placeCenter(target, layout, 0, 0);
                return unit;
            case 10:
                PlacementScope.end(target, layout, 0, 0);
                return unit;
            case 11:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            case 12:
                PlacementScope.end(target, layout, 0, 0);
                return unit;
            case 13:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
            default:
                PlacementScope.start(target, layout, 0, 0);
                return unit;
        }
    }
}
