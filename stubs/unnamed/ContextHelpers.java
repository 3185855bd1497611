/*
 * Stands in for Compose UI's LocalContext under the name some files use: KEY is the same local as
 * AndroidCompositionLocals.b, the Android context the renderer's view provides.
 */
package unnamed;

public final class ContextHelpers {
    public static final LocalKey KEY = AndroidCompositionLocals.b;

    private ContextHelpers() {
    }
}
