/*
 * A count kept across calls, as Kotlin's IntRef: ProgrammeInserter adds one for each programme.
 */
package unnamed;

public final class CountHolder {
    public int count;
}
