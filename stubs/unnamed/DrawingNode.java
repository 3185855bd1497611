/*
 * Compose UI's Modifier.Node under the name most first-commit files use: ModifierNode. The node
 * kinds extend it with what they hold and draw.
 */
package unnamed;

public class DrawingNode extends ModifierNode {
}
