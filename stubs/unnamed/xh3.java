/*
 * Stand-in for a short-named holder of library helper functions that the first-commit files call
 * as statics (xh3.F ...), which no registry serves under this name. Only the helpers called are
 * here.
 */
package unnamed;

public final class xh3 {
    private xh3() {
    }

    /** Whether the node is the outermost root of a lookahead scope. */
    public static boolean F(LayoutNode node) {
        LayoutNode parent = node.parent;
        return node.lookaheadRoot == node && (parent == null || parent.lookaheadRoot == null);
    }
}
