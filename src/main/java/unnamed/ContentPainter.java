/*
 * What UiFunctions.renderContent paints its content with; its implementations are not in the first
 * commit.
 */
package unnamed;

public interface ContentPainter {
}
