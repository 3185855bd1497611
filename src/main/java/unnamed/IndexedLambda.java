/*
 * The app's many-kind factory of no arguments: kind 14 makes an empty ImageCache and kind 15 the
 * default UiSettings (the default values of LocalImageCache and LocalUiSettings), and kind 0 a new
 * layout node (the node constructor the widgets pass to createNode).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedLambda implements Function0<Object> {
    public static final byte LAYOUT_NODE = 0;
    public final byte kind;

    public IndexedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return new ImageCache();
            case 15:
                return new UiSettings(false, false);
            default:
                return new LayoutNode();
        }
    }
}
