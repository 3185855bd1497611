/*
 * Short name for Kotlin's Unit value: a is kotlin.Unit.INSTANCE.
 */
package unnamed;

public final class i53 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private i53() {
    }
}
