/*
 * Stand-in for Compose UI's Modifier.Node: the node a modifier element creates and later updates
 * (see mk1). coordinator is the coordinator of the layout node it sits on, when the renderer gives
 * it one; node is the node itself, as a delegating node names the one it stands for.
 */
package unnamed;

public class ModifierNode {
    public NodeCoordinator coordinator;
    public final ModifierNode node = this;
}
