/*
 * Stand-in for Compose UI's Modifier.Node: the node a modifier element creates and later updates
 * (see mk1). The node kinds extend it with what they hold and draw. coordinator is the coordinator
 * of the layout node it sits on, when the renderer gives it one.
 */
package unnamed;

public class DrawingNode {
    public NodeCoordinator coordinator;
}
