/*
 * Kotlin's result check under the name CoroutineTask calls it by: a failed result given to a
 * resumed body is thrown there.
 */
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        b71.C(result);
    }
}
