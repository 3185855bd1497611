/*
 * Stand-in for Compose UI's Modifier.Node under the name most files give it: the node a modifier
 * element creates and later updates (see DrawingNodeElement). It is ModifierNode, which holds what a node knows;
 * the node kinds extend it with what they hold and draw.
 */
package unnamed;

public class DrawingNode extends ModifierNode {
}
