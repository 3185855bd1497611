/*
 * Runtime helpers the compiled bodies call under one name: Kotlin's result check (CoroutineTask: a
 * failed result given to a resumed body is thrown there) and Compose's semantics invalidation
 * (FlowMapper).
 */
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultFailures.throwOnFailure(result);
    }

    /** This renderer reads a node's texts when asked and keeps no semantics tree, so there is nothing to build again. */
    public static void invalidateSemantics(ModifierNode node) {
    }
}
