/*
 * Short name of a composable (name, value, modifier) whose code is not in the first commit;
 * CallbackAction is its restart block. It shows nothing until its issue joins it.
 */
package unnamed;

public final class x41 {
    private x41() {
    }

    public static void a(String name, float value, Modifier2 modifier, to0 composer, int changed) {
    }
}
