/*
 * The composable (name, value, modifier) that CallbackAction re-runs; the files call it x41.a, a short
 * name that elsewhere stands for a trie-index helper. Its code is not in the first commit, so it
 * shows nothing until its issue joins it.
 */
package unnamed;

public final class NamedValueComposable {
    private NamedValueComposable() {
    }

    public static void a(String name, float value, Modifier2 modifier, ComposerImpl composer, int changed) {
    }
}
