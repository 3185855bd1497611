/*
 * The node of ColorElement: it keeps the draw block that its draw (Dispatcher kind 3) runs with the
 * draw scope and a Context.
 */
package unnamed;

public final class ColorNode extends DrawingNode {
    public ComposerScope drawBlock;

    public ColorNode(ComposerScope drawBlock) {
        this.drawBlock = drawBlock;
    }
}
