/*
 * Stand-in for Compose foundation's weight node: the node ElementConfig (Modifier.weight) creates
 * and updates, holding the weight and whether the child fills its share.
 */
package unnamed;

public final class FlexNode extends DrawingNode {
    public float weight;
    public boolean fill;
}
