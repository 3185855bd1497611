/*
 * renderContent: a composable (content, painter, duration) whose code is not in the first commit;
 * ScopedDrawAction is its restart block. It draws nothing.
 */
package unnamed;

public final class UiFunctions {
    private UiFunctions() {
    }

    public static void renderContent(ContentRenderer content, ContentPainter painter, long duration, Composer composer, int changed,
            int defaults) {
    }
}
