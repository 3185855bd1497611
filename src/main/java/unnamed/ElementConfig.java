/*
 * Element that carries a layout weight and a fill flag into a FlexNode. createNode builds a new
 * node with both values, and updateNode copies them onto an existing one. equals and hashCode use
 * the same two fields.
 */
package unnamed;

public class ElementConfig extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public ElementConfig(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    public final DrawingNode createNode() {
        FlexNode swipeContent = new FlexNode();
        swipeContent.weight = weight;
        swipeContent.fill = fill;
        return swipeContent;
    }

    public final void updateNode(DrawingNode node) {
        // The node must be a FlexNode, such as one made by createNode; any other type throws
        // ClassCastException.
        FlexNode swipeContent = (FlexNode) node;
        swipeContent.weight = weight;
        swipeContent.fill = fill;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; a non-ElementConfig becomes null and compares
        // unequal.
        if (this != other) {
            ElementConfig elementConfig;
            if (other instanceof ElementConfig) {
                elementConfig = (ElementConfig) other;
            } else {
                elementConfig = null;
            }
            if (elementConfig == null || weight != elementConfig.weight || fill != elementConfig.fill) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the weight hash plus the fill hash: weight 0.0 hashes to 0, and
        // fill true adds 1231, giving 1231.
        int weightHash = Float.hashCode(weight) * 31;
        return Boolean.hashCode(fill) + weightHash;
    }
}
