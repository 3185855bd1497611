/*
 * Stand-in for Compose UI's Modifier.Node: the node a modifier element creates and later updates
 * (see mk1). The node kinds extend it with what they hold and draw.
 */
package unnamed;

public class DrawingNode {
}
