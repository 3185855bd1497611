/*
 * The node of ColorElement: it keeps the draw block that its draw (Dispatcher kind 3) runs with the
 * draw scope and a Context.
 */
package unnamed;

public final class ColorNode extends DrawingNode {
    public ComposerScope drawBlock;
    // The configuration and context the draw runs with once the node is attached; null until then.
    public final MutableState configurationState = MutableStateFactory.mutableStateOf(null);
    public final MutableState contextState = MutableStateFactory.mutableStateOf(null);

    public ColorNode(ComposerScope drawBlock) {
        this.drawBlock = drawBlock;
    }
}
