/*
 * Kotlin's failure of a when with no matching branch (Errors.noWhenBranchMatched) under the name
 * SetupStepContent calls it by, past the last update state it knows.
 */
package unnamed

object Logs {
    @JvmStatic fun reset(): Nothing = Errors.noWhenBranchMatched()
}
