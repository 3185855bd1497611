/*
 * A composable (text, selected, shape, modifier, content, click action) whose code is not in the
 * first commit; ContentRenderer is its restart block. It draws nothing.
 */
package unnamed;

public final class Renderer {
    private Renderer() {
    }

    public static void render(String text, boolean selected, Shape shape, Modifier2 modifier, Colors content, ClickAction onClick,
            Composer composer, int changed) {
    }
}
