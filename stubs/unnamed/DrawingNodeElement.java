/*
 * Stand-in for Compose UI's ModifierNodeElement under its short name: a modifier element that
 * creates its node (a) and writes itself into an existing node (b).
 */
package unnamed;

public abstract class DrawingNodeElement extends ModifierElement {
    public abstract DrawingNode a();

    public abstract void b(DrawingNode node);
}
