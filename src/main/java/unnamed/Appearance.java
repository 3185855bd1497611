/*
 * The icon catalog IconCatalog under the name SetupStepContent reads it by: a the icon set, f() the
 * refresh icon the "Update now" button shows.
 */
package unnamed;

public final class Appearance {
    public static final IconSet a = IconCatalog.a;

    private Appearance() {
    }

    public static IconSource f() {
        return IconCatalog.f();
    }
}
