/*
 * Composables that lay a content lambda out in a modifier (Panel, Section), whose code is not in
 * the first commit; ComposerInvoker re-runs them. They draw nothing.
 */
package unnamed;

public final class Panels {
    private Panels() {
    }

    public static void Panel(Modifier2 modifier, ComposableLambda content, Composer composer, int changed) {
    }

    public static void Section(Modifier2 modifier, ComposableLambda content, Composer composer, int changed) {
    }
}
