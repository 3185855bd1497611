/*
 * Kotlin's null-safe equality (Intrinsics.areEqual) under the name some first-commit files call it
 * by: Equality's.
 */
package unnamed;

public final class ObjectUtils extends Equality {
}
