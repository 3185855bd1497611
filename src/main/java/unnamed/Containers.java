/*
 * Composables that lay a content lambda out in a modifier (Container, Content, Overlay), whose code
 * is not in the first commit; ComposerInvoker re-runs them. They draw nothing.
 */
package unnamed;

public final class Containers {
    private Containers() {
    }

    public static void Container(Modifier2 modifier, ComposableLambda content, Composer composer, int changed) {
    }

    public static void Content(Modifier2 modifier, ComposableLambda content, Composer composer, int changed) {
    }

    public static void Overlay(Modifier2 modifier, ComposableLambda content, Composer composer, int changed) {
    }
}
