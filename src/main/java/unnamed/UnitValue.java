/*
 * The name some files read Kotlin's Unit value under; it hands on to kotlin.Unit.
 */
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
