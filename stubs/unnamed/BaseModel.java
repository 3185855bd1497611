/*
 * Stands in for the common base of the generated holder classes: a holder keeps the value a block
 * computes (value) or the launcher registered for it (launcher), both written and read in place.
 * Its static helpers are small library functions the files call through it.
 */
package unnamed;

public abstract class BaseModel {
    public Object launcher;
    public Object value;

    /** Kotlin's radix check: a radix outside 2..36 throws; else it is returned. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** The density and layout direction of the view that shows the node (Compose's requireOwner). */
    public static OwnerValues resolveOwner(ModifierNode node) {
        NodeCoordinator coordinator = node.coordinator;
        return new OwnerValues(new Density(coordinator.getDensity(), coordinator.getFontScale()), coordinator.getLayoutDirection());
    }

    /** The coordinator of the node kind the node sits on (Compose's requireCoordinator); this renderer's layout node has one coordinator. */
    public static NodeCoordinator findNodeOfType(ModifierNode node, int kind) {
        return node.coordinator;
    }

    /** The coordinator of the node kind the node sits on, as findNodeOfType. */
    public static NodeCoordinator requireCoordinator(ModifierNode node, int kind) {
        return findNodeOfType(node, kind);
    }

    /** Asks for the layout node a modifier node sits on to be measured again (Compose's invalidateMeasurement). */
    public static void invalidateMeasurement(ModifierNode node) {
        if (node.coordinator != null) {
            node.coordinator.layoutNode.requestRemeasure();
        }
    }

    /** The layout node the node sits on. */
    public static LayoutNode requireLayoutNode(ModifierNode node) {
        return node.coordinator.layoutNode;
    }

    /** AndroidX's BundleCompat.getParcelable: the Parcelable kept under key if it is of type, else null. */
    public static Object readParcelable(android.os.Bundle bundle, String key, Class type) {
        return bundle.getParcelable(key, type);
    }
}
