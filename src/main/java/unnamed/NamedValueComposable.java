/*
 * The composable (name, value, modifier) that CallbackAction re-runs. Its code is not in the first
 * commit, so it draws nothing.
 */
package unnamed;

public final class NamedValueComposable {
    private NamedValueComposable() {
    }

    public static void a(String name, float value, Modifier2 modifier, ComposerImpl composer, int changed) {
    }
}
