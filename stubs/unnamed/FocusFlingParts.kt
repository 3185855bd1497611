/*
 * Stand-ins for the pieces FocusFlingListener reads: its owner (the host whose focus a fling
 * moves, whether flings are ignored, and the axis: 1 horizontal, 2 vertical), the host with its
 * view, and the view's focus owner, which moves focus to the next (1) or previous (2) target.
 */
package unnamed

class FocusFlingOwner(@JvmField val host: Any?, @JvmField var disabled: Boolean, @JvmField var orientation: Int)

class FocusHost(@JvmField val view: ComposeRootView)

interface FocusOwner {
    fun moveFocus(direction: Int, wrap: Boolean): Boolean
}
