/*
 * Stand-in for the Compose runtime's mutation policies: NEVER_EQUAL treats every write as a change.
 */
package unnamed;

public final class MutationPolicies {
    public static final MutationPolicy NEVER_EQUAL = (first, second) -> false;

    private MutationPolicies() {
    }
}
