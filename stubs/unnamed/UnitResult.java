/*
 * The name some first-commit files read Kotlin's Unit value under; it hands on to kotlin.Unit.
 */
package unnamed;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
